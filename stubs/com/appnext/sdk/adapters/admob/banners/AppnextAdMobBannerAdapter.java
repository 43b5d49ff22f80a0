package com.appnext.sdk.adapters.admob.banners;

/** Stand-in for the Appnext AdMob banner adapter; only its class names the extras. */
public class AppnextAdMobBannerAdapter {
}
