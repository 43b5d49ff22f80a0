package unnamed;

/** Stand-in for Google Mobile Ads' LoadAdError under the name the first screen and My Creation use. */
public class AdLoadError extends AdError {
    public AdLoadError(String message) {
        super(message);
    }
}
