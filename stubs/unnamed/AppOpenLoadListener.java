package unnamed;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Stand-in for Google Mobile Ads' internal listener that hands an app-open load result to its callback. */
public class AppOpenLoadListener {
    final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenLoadListener(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }
}
