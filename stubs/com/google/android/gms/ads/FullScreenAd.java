package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Not a Google Mobile Ads type: the stand-ins' shared base of InterstitialAd and AppOpenAd. Loads
 * answer no fill on the main looper unless a test has called setFillForTest(true). A shown ad
 * shows nothing: it reports being shown, then, after SHOWN_MILLIS, its dismissal to the content
 * callback set by then.
 */
public class FullScreenAd {
    public static final long SHOWN_MILLIS = 5000;
    private static boolean fill;
    private FullScreenContentCallback callback;

    /** Test-only: makes the full-screen ad loads (interstitial and app-open) fill, or not. */
    public static void setFillForTest(boolean fill) {
        FullScreenAd.fill = fill;
    }

    public static <AdT> void answer(AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        main.postDelayed(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }, SHOWN_MILLIS);
    }
}
