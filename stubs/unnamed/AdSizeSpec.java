package unnamed;

/** Stand-in for Google Mobile Ads' internal ad size parcel; appOpen() is the app-open size. */
public class AdSizeSpec {
    public static AdSizeSpec appOpen() {
        return new AdSizeSpec();
    }
}
