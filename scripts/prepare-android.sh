#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource package with aapt.
# Usage: prepare-android.sh BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
out=$1 framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res_args=() packages=()
for scope in main test; do
  dest=$out/classes; [ "$scope" = test ] && dest=$out/test-classes
  for aar in "$out"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/aars/unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    fi
    if [ "$scope" = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${res_args[@]}" -A "$root/src/main/assets" -I "$framework" --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/app.ap_"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.ZenveRel.DSLRCamera
PROPS
