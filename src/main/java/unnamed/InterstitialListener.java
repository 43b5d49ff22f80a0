package unnamed;

import android.util.Log;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** Interstitial load result of the Edit screen: a loaded ad goes into mInterstitialAd, a failed load clears it. */
public class InterstitialListener extends AdLoadCallback {
    private final DSLRCamera_Edit_activity activity;

    public InterstitialListener(DSLRCamera_Edit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object ad) {
        activity.mInterstitialAd = (InterstitialAd) ad;
    }

    @Override
    public void a(LoadAdError error) {
        Log.i("Interstitial", error.b);
        activity.mInterstitialAd = null;
    }
}
