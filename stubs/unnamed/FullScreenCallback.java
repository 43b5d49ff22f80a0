package unnamed;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback under the name the Edit screen uses. */
public abstract class FullScreenCallback extends AdContentCallback {
}
