package unnamed;

/**
 * Stand-in for Google Mobile Ads' AdLoadCallback, the base of the interstitial and app-open load
 * callbacks: b is onAdLoaded (erased), a is onAdFailedToLoad, the names AppOpenAd.a shows.
 */
public abstract class AdLoadCallback {
    public void b(Object ad) {
    }

    public void a(LoadAdError error) {
    }
}
