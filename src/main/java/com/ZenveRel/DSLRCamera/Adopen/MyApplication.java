package com.ZenveRel.DSLRCamera.Adopen;

import android.app.Application;

import unnamed.InitializationListener;
import unnamed.InitializationStatus;
import unnamed.MobileAdsInitializer;

/**
 * Starts the ads SDK and creates the app open manager once per process. The manager registers
 * itself, so no reference is kept.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Mobile Ads SDK.

        MobileAdsInitializer.initialize(this,
                new InitializationListener() {
                    // The result is ignored, and the manager is created without waiting for
                    // initialization.
                    @Override
                    public void onInitialized(InitializationStatus status) {
                    }
                });

        // Init class.
        new AppOpenManager(this);
    }
}
