package unnamed;

/**
 * Stand-in for Google Mobile Ads' AdSize. h is AdSize.BANNER under its obfuscated name;
 * AdDimensions and AdSizes reach BANNER through this class.
 */
public class AdSize {
    public static final AdSize h = new AdSize();
    public static final AdSize BANNER = h;
}
