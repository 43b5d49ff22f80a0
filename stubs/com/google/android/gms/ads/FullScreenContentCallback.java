package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback, with the two events the app handles. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
