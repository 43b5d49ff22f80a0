/*
 * Keeps one app open ad cached and shows it each time the whole process returns to the foreground.
 * The constructor registers the manager for activity callbacks, which keep currentActivity up to
 * date, and for process lifecycle events, which call onStart. It also stores the ad unit id from
 * resources in a static field. onStart shows the cached ad over currentActivity when showingAd is
 * false; otherwise it calls loadAd. loadAd fills appOpenAd asynchronously through loadCallback, so
 * the ad is shown on a later onStart.
 */
package com.ZenveRel.DSLRCamera.Adopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ZenveRel.DSLRCamera.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

import unnamed.AdClientRegistry;
import unnamed.AdLogger;
import unnamed.AdManagerCreator;
import unnamed.AdManagerService;
import unnamed.AdOptions;
import unnamed.AdRequestMapper;
import unnamed.AdServiceFactory;
import unnamed.AdSizeSpec;
import unnamed.AdapterFactory;
import unnamed.AppOpenContentCallback;
import unnamed.AppOpenLoadListener;
import unnamed.TestDeviceConfigBuilder;

/** Interfaces to load and show an app open ad. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so every instance shares one flag. This class only reads it: while it is true,
     * onStart takes the load branch instead of showing.
     */
    public static boolean showingAd = false;
    /**
     * Static, and each new manager overwrites it in its constructor. loadAd reads it and throws if
     * it is null.
     */
    public static String adUnitId;
    /**
     * The last started or resumed activity. Destroying any activity sets it to null, so it can be
     * null until the next start or resume.
     */
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * A non-null value makes loadAd return at once and lets onStart show the ad.
     */
    public AppOpenAd appOpenAd = null;
    public final Application application;

    /**
     * Each instance registers its own callbacks, so creating a second manager would make both
     * react to the same events.
     */
    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adUnitId = myApplication.getString(R.string.app_open);
    }

    /**
     * Only the appOpenAd check prevents a new request. Because the result arrives later through
     * loadCallback, a second onStart before the first load finishes starts another request.
     */
    public void loadAd() {
        if (appOpenAd != null) {
            return;
        }

        // onAdLoaded caches the loaded ad. onAdFailedToLoad ignores the error and leaves appOpenAd
        // null, so the next onStart starts another load.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        };
        TestDeviceConfigBuilder builder = new TestDeviceConfigBuilder();
        builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = new AdRequest(builder);
        Application context = this.application;
        String unitId = AppOpenManager.adUnitId;
        // checkNotNull throws NullPointerException with the given message, and the RemoteException
        // catch below does not catch it.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(unitId, "adUnitId cannot be null.");
        AdapterFactory adapterFactory = new AdapterFactory();
        AdRequestMapper mapper = AdRequestMapper.INSTANCE;
        try {
            AdSizeSpec size = AdSizeSpec.appOpen();
            AdServiceFactory serviceFactory = AdClientRegistry.instance.serviceFactory;
            // If the registry has no service factory, this throws NullPointerException, and it
            // leaves loadAd and onStart uncaught.
            Objects.requireNonNull(serviceFactory);
            AdManagerService service = new AdManagerCreator(serviceFactory, context, size, unitId,
                    adapterFactory, 1).create(context, false);
            AdOptions options = new AdOptions(1);
            // If create returns null, no request is made and appOpenAd stays null, so the next
            // onStart tries again.
            if (service != null) {
                service.setOptions(options);
                // The listener and options are set before loadAd, so both are in place when the
                // request starts.
                service.setLoadListener(new AppOpenLoadListener(loadCallback, unitId));
                service.loadAd(mapper.map(context, request));
            }
        } catch (RemoteException e) {
            // The failure is only logged. appOpenAd stays null, so the next onStart retries.
            AdLogger.logError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
    }



    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Case: showingAd is true and an ad is cached. The else branch runs, and loadAd returns
        // immediately because appOpenAd is not null.
        if (!showingAd && appOpenAd != null) {
            Toast.makeText(currentActivity, "will show ad", Toast.LENGTH_SHORT).show();

            Log.d("AppOpenManager", "Will show ad.");

            // The callback gets this manager, so it has access to the manager's public fields.
            AppOpenContentCallback fullScreenContentCallback =
                    new AppOpenContentCallback(this);

            // The content callback is attached before show, so it receives the ad's full-screen
            // events.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }

        Log.d("AppOpenManager", "onStart");
    }


}
