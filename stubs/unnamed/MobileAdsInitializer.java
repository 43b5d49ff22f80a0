package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Stand-in for Google Mobile Ads' MobileAds.initialize: reports on the main looper, with no adapters. */
public class MobileAdsInitializer {
    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(Collections::emptyMap));
    }
}
