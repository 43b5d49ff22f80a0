package unnamed;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback under the name the welcome screen uses. */
public abstract class AdDismissListener extends AdContentCallback {
}
