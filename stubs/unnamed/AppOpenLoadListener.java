package unnamed;

/** Stand-in for Google Mobile Ads' internal listener that hands an app-open load result to its callback. */
public class AppOpenLoadListener {
    final AppOpenAd.a callback;

    public AppOpenLoadListener(AppOpenAd.a callback, String adUnitId) {
        this.callback = callback;
    }
}
