package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (the first screen's name for it; InterstitialAd
 * and AppOpenAd extend it). Loads answer no fill on the main looper unless a test has called
 * setFillForTest(true). A shown ad shows nothing: it reports being shown, then, after
 * SHOWN_MILLIS, its dismissal to the content callback set by then.
 */
public class FullScreenAd {
    public static final long SHOWN_MILLIS = 5000;
    static boolean fill;
    private AdContentCallback callback;

    /** Test-only: makes the full-screen ad loads (interstitial and app-open) fill, or not. */
    public static void setFillForTest(boolean fill) {
        FullScreenAd.fill = fill;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        answer(callback, new InterstitialAd());
    }

    static void answer(AdLoadCallback callback, FullScreenAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.b(ad);
            } else {
                callback.a(new LoadAdError("No fill."));
            }
        });
    }

    public void setContentCallback(AdContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowed();
            }
        });
        main.postDelayed(() -> {
            if (callback != null) {
                callback.onAdDismissed();
            }
        }, SHOWN_MILLIS);
    }
}
