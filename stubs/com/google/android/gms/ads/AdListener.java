package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener, with the one event the app handles. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
