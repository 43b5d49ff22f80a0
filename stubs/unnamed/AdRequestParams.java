package unnamed;

/** Stand-in for Google Mobile Ads' AdRequest under the name the first screen and My Creation use. */
public class AdRequestParams extends AdRequest {
    public AdRequestParams(Builder builder) {
        super(builder);
    }
}
