package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;

/** Stand-in for Google Mobile Ads' AppOpenAd, shown as FullScreenAd says. Loads go through AdManagerService. */
public class AppOpenAd extends FullScreenAd {
    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
