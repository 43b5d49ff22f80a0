/*
 * Application subclass that starts Mobile Ads SDK initialization and then creates an
 * AppOpenManager. The manager registers itself with the application and process lifecycles, so no
 * reference is stored here.
 */
package com.ZenveRel.DSLRCamera.Adopen;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Mobile Ads SDK.

        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {
                    }
                });

        // Init class.
        new AppOpenManager(this);
    }
}
