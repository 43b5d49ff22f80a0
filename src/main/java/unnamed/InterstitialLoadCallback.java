package unnamed;

import android.util.Log;

import com.ZenveRel.DSLRCamera.DSLRCamera_First_Screen_Activity;
import com.ZenveRel.DSLRCamera.Welcome.DSLRCamera_WelcomeActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load result of the welcome or the first screen: a loaded ad goes into that
 * screen's interstitialAd field, a failed load clears it.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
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
    public void onAdLoaded(InterstitialAd ad) {
        setAd(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("Interstitial", error.getMessage());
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
