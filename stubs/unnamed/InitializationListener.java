package unnamed;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener. */
public interface InitializationListener {
    void onInitialized(InitializationStatus status);
}
