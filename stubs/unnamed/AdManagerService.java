package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for Google Mobile Ads' internal ad manager that loads an app-open ad (IAdManager). Its
 * calls cross a binder, so a load may throw RemoteException. The load answers
 * on the main looper: no fill unless a test called FullScreenAd.setFillForTest.
 */
public class AdManagerService {
    private AppOpenLoadListener listener;

    public void setOptions(AdOptions options) {
    }

    public void setLoadListener(AppOpenLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) throws RemoteException {
        FullScreenAd.answer(listener.callback, new AppOpenAd());
    }
}
