package unnamed;

/** Stand-in for Google Mobile Ads' AdRequest as the app-open manager builds it. */
public class AdRequestConfig extends AdRequest {
    public AdRequestConfig(TestDeviceConfigBuilder builder) {
        super(builder);
    }
}
