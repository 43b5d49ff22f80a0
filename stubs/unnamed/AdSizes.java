package unnamed;

/** Stand-in for Google Mobile Ads' AdSize under the name the Adjust screen uses (AdSizes.BANNER). */
public class AdSizes extends AdSize {
}
