package unnamed;

/** Stand-in for Google Mobile Ads' internal app-open ad options (the orientation, 1 = portrait). */
public class AdOptions {
    public AdOptions(int orientation) {
    }
}
