package unnamed;

/** Stand-in for Google Mobile Ads' internal ad service factory. */
public class AdServiceFactory {
}
