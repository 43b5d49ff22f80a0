package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Interstitial load result of the Edit screen: a loaded ad goes into mInterstitialAd, a failed load clears it. */
public class InterstitialListener extends InterstitialLoadCallback {
    private final DSLRCamera_Edit_activity activity;

    public InterstitialListener(DSLRCamera_Edit_activity activity) {
        this.activity = activity;
    }

    @Override
    protected void setAd(InterstitialAd ad) {
        activity.mInterstitialAd = ad;
    }
}
