package unnamed;

/** Stand-in for Google Mobile Ads' InitializationStatus under the first screen's name. */
public interface AdsInitStatus extends InitializationStatus {
}
