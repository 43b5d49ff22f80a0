package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Stand-in for Google Mobile Ads' MobileAds.initialize under the first screen's name: reports on the main looper, with no adapters. */
public class AdsInitializer {
    public static void initialize(Context context, InitCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitComplete(Collections::emptyMap));
    }
}
