package unnamed;

/** Stand-in for Google Mobile Ads' AdSize under the name the first screen and My Creation use (AdDimensions.BANNER). */
public class AdDimensions extends AdSize {
}
