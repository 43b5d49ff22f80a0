package unnamed;

/** A builder that starts with the given text: TextUtils.newBuilder under the name the camera view uses. */
public class StringBuilders {
    public static StringBuilder of(String text) {
        return TextUtils.newBuilder(text);
    }
}
