package com.appnext.sdk.adapters.admob.ads;

/** Stand-in for the Appnext AdMob interstitial adapter; only its class names the extras. */
public class AppnextAdMobCustomEventInterstitial {
}
