package unnamed;

/**
 * Stand-in for Google Mobile Ads' AdListener. onAdFailedToLoad, onAdFailed and c are all
 * onAdFailedToLoad(LoadAdError), under the names the screens override; a failed load calls all three.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdFailed(AdError error) {
    }

    public void c(LoadAdError error) {
    }
}
