package unnamed;

import android.app.Activity;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd, shown like the interstitial stand-in: a is
 * setFullScreenContentCallback, b is show. Loads go through AdManagerService.
 */
public class AppOpenAd extends FullScreenAd {
    public void a(AdContentCallback callback) {
        setContentCallback(callback);
    }

    public void b(Activity activity) {
        show(activity);
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class a extends AdLoadCallback {
    }
}
