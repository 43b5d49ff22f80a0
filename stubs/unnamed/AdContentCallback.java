package unnamed;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: onAdShowed is
 * onAdShowedFullScreenContent, onAdDismissed onAdDismissedFullScreenContent.
 * AdDismissListener and FullScreenCallback are the same class under other names.
 */
public abstract class AdContentCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }
}
