package unnamed;

import com.ZenveRel.DSLRCamera.Adopen.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of the app-open ad: marks the ad as showing, and when it is dismissed drops
 * the used ad and loads the next one.
 */
public class AppOpenContentCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.showingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.showingAd = false;
        manager.loadAd();
    }
}
