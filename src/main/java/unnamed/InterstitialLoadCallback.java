package unnamed;

import android.util.Log;

import com.ZenveRel.DSLRCamera.DSLRCamera_First_Screen_Activity;
import com.ZenveRel.DSLRCamera.Welcome.DSLRCamera_WelcomeActivity;

/**
 * Interstitial load result of the welcome or the first screen: a loaded ad goes into that
 * screen's interstitialAd field, a failed load clears it.
 */
public class InterstitialLoadCallback extends AdLoadCallback {
    private final DSLRCamera_WelcomeActivity welcomeActivity;
    private final DSLRCamera_First_Screen_Activity firstScreenActivity;

    public InterstitialLoadCallback(DSLRCamera_WelcomeActivity activity) {
        this.welcomeActivity = activity;
        this.firstScreenActivity = null;
    }

    public InterstitialLoadCallback(DSLRCamera_First_Screen_Activity activity) {
        this.welcomeActivity = null;
        this.firstScreenActivity = activity;
    }

    /** For a subclass that overrides setAd to put the ad into its own screen. */
    protected InterstitialLoadCallback() {
        this.welcomeActivity = null;
        this.firstScreenActivity = null;
    }

    @Override
    public void b(Object ad) {
        setAd((InterstitialAd) ad);
    }

    @Override
    public void a(LoadAdError error) {
        Log.i("Interstitial", error.b);
        setAd(null);
    }

    protected void setAd(InterstitialAd ad) {
        if (welcomeActivity != null) {
            welcomeActivity.interstitialAd = ad;
        } else {
            firstScreenActivity.interstitialAd = ad;
        }
    }
}
