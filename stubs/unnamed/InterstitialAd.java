package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd under the name the welcome and Edit screens use:
 * a is load, initialize and d are show, setDismissListener and b are
 * setFullScreenContentCallback.
 */
public class InterstitialAd extends FullScreenAd {
    public static void a(Context context, String adUnitId, MediationConfig request, AdLoadCallback callback) {
        load(context, adUnitId, request, callback);
    }

    public void initialize(Activity activity) {
        show(activity);
    }

    public void d(Activity activity) {
        show(activity);
    }

    public void setDismissListener(AdContentCallback callback) {
        setContentCallback(callback);
    }

    public void b(AdContentCallback callback) {
        setContentCallback(callback);
    }
}
