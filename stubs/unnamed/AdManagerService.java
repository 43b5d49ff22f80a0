package unnamed;

/**
 * Stand-in for Google Mobile Ads' internal ad manager that loads an app-open ad (IAdManager).
 * The load answers on the main looper: no fill unless a test called FullScreenAd.setFillForTest.
 */
public class AdManagerService {
    private AppOpenLoadListener listener;

    public void setOptions(AdOptions options) {
    }

    public void setLoadListener(AppOpenLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        FullScreenAd.answer(listener.callback, new AppOpenAd());
    }
}
