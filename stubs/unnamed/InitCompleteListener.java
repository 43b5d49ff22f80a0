package unnamed;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener under the first screen's name. */
public interface InitCompleteListener {
    void onInitComplete(AdsInitStatus status);
}
