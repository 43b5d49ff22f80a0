package unnamed;

/** Stand-in for Google Mobile Ads' AdListener under the name the first screen and My Creation use. */
public abstract class BannerAdListener extends AdListener {
}
