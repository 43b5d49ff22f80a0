/*
 * Shows a three-slide welcome pager on first launch and then opens the first screen activity,
 * trying to show an interstitial ad before it does. A shared-preferences flag records the first
 * launch, so later launches go straight to the ad-and-continue path. The page listener changes the
 * indicator images and button labels as slides change. Skip, and Next on the last slide, request
 * storage and camera permissions and then call showAdAndProceed from a new thread after a short
 * sleep. showAdAndProceed shows the held AdMob interstitial if there is one, otherwise a Unity Ads
 * placement if it is ready, otherwise it opens the next activity directly.
 */
package com.ZenveRel.DSLRCamera.Welcome;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ZenveRel.DSLRCamera.DSLRCamera_First_Screen_Activity;
import com.ZenveRel.DSLRCamera.R;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import unnamed.BaseActivity;
import unnamed.InterstitialLoadCallback;
import unnamed.PagerAdapter;

public class DSLRCamera_WelcomeActivity extends BaseActivity {

    public ViewPager viewPager;
    public Button skipButton, nextButton;
    public ImageView firstIndicator, secondIndicator, thirdIndicator;
    public int[] slideLayouts;
    /**
     * showAdAndProceed branches on this being null; when it is set, it is shown, and its dismiss
     * callback requests a new ad through InterstitialLoadCallback.
     */
    public InterstitialAd interstitialAd;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dslrcamera_activity_welcome);

        // Reading the flag with a default of true makes a missing key count as a first launch.
        SharedPreferences prefs = getSharedPreferences("snow-intro-slider", MODE_PRIVATE);
        prefs.edit();
        boolean isFirstTime = prefs.getBoolean("IsFirstTimeLaunch", true);
        // The flag is written as false right after it is read, so every later launch counts as a
        // repeat even if the user leaves before finishing the slides.
        prefs.edit().putBoolean("IsFirstTimeLaunch", false).apply();
        // On a repeat launch the ad-and-continue path runs and finish() is requested at once.
        if (!isFirstTime)
        {
            showAdAndProceed();
            finish();
        }

        // Lays content out behind the status bar; with the transparent status bar set below, the
        // slides draw edge to edge. Both blocks are guarded at API 21, where setStatusBarColor is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        skipButton = (Button) findViewById(R.id.btn_skip);
        nextButton = (Button) findViewById(R.id.btn_next);
        firstIndicator = (ImageView) findViewById(R.id.intro_indicator_0);
        secondIndicator = (ImageView) findViewById(R.id.intro_indicator_1);
        thirdIndicator = (ImageView) findViewById(R.id.intro_indicator_2);

        // The length of this array sets the adapter's page count, the Next button's bound check
        // and the last-page test in onPageSelected, so adding a layout here changes all three.
        slideLayouts = new int[]{
                R.layout.dslrcamera_welcome_slide1,
                R.layout.dslrcamera_welcome_slide2,
                R.layout.dslrcamera_welcome_slide3};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        PagerAdapter viewPagerAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.addOnPageChangeListener(pageChangeListener);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request is asynchronous, so the thread below runs without waiting
                // for the user's answer.
                checkAndRequestPermissions(DSLRCamera_WelcomeActivity.this);
                {
                    // After a 10 ms sleep, the new thread calls showAdAndProceed and finish; any
                    // exception is only printed.
                    Thread t = new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(10);

                                showAdAndProceed();
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    t.start();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three slides: from index 1, currentItem is 2, which is less than 3,
                // so the pager advances; from index 2 it is 3, so the finishing branch runs.
                int currentItem = viewPager.getCurrentItem() + 1;
                if (currentItem < slideLayouts.length) {
                    viewPager.setCurrentItem(currentItem);
                } else {
                    checkAndRequestPermissions(DSLRCamera_WelcomeActivity.this);
                    {
                        // Unlike the Skip path, this thread does not call finish itself; leaving
                        // the activity depends on the branches inside showAdAndProceed.
                        Thread t = new Thread() {
                            public void run() {
                                try {
                                    Thread.sleep(50);
                                    showAdAndProceed();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        t.start();
                    }
                }
            }
        });
    }

    /**
     * Ends in one of three ways: the AdMob interstitial, then the next activity on dismissal; a
     * ready Unity placement, then the next activity when it finishes; or the next activity at
     * once.
     */
    public final void showAdAndProceed()
    {
        if(interstitialAd != null)
        {
            interstitialAd.show(this);
            // The callback is attached after show is called. On dismissal it requests the next
            // interstitial, then opens the first screen and finishes this activity.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.e("#onAdDismisse", interstitialAd.toString());

                    // Load the next interstitial with the Appnext mediation settings
                    InterstitialConfig config = new InterstitialConfig();
                    config.setButtonColor("#6AB344");
                    config.setPostback("Your_Postback_Params");
                    config.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure,Music,Productivity");
                    config.setSkipText("Skip");
                    config.setMute(false);
                    config.setAutoPlay(true);
                    config.setCreativeType("managed");
                    config.setOrientation("not_set");
                    // The Appnext settings reach the AdMob custom-event adapter as a serializable
                    // extra under the key "AppnextConfiguration", filed under that adapter class.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AppnextConfiguration", config);
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addCustomEventExtrasBundle(AppnextAdMobCustomEventInterstitial.class, bundle);
                    AdRequest adRequest = new AdRequest(builder);
                    // The load result goes to InterstitialLoadCallback with this activity; the
                    // navigation that follows does not wait for the load to complete.
                    InterstitialAd.load(DSLRCamera_WelcomeActivity.this,
                            getString(R.string.interstitial_full_screen), adRequest,
                            new InterstitialLoadCallback(DSLRCamera_WelcomeActivity.this));

                    Intent in = new Intent(DSLRCamera_WelcomeActivity.this, DSLRCamera_First_Screen_Activity.class);
                    startActivity(in);
                    finish();
                }
            });
        }
        else
        {
            Log.e("#infail", "adError.getMessage()");
            // When the placement is ready, navigation is left to onUnityAdsFinish; otherwise the
            // first screen opens immediately.
            if(UnityAds.isReady(getString(R.string.interstitial)))
                UnityAds.show(this, getString(R.string.interstitial));
            else
            {
                Intent in = new Intent(DSLRCamera_WelcomeActivity.this, DSLRCamera_First_Screen_Activity.class);
                startActivity(in);
                finish();
            }
            // The listener is registered after show is called. Only onUnityAdsFinish does
            // anything, and it navigates whatever the finish state is; the state is only logged.
            UnityAds.setListener(new IUnityAdsExtendedListener() {
                @Override
                public void onUnityAdsReady(String placementId) {

                }

                @Override
                public void onUnityAdsStart(String placementId) {

                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                    Log.e("#rrr",result.name());

                    Intent in = new Intent(DSLRCamera_WelcomeActivity.this, DSLRCamera_First_Screen_Activity.class);
                    startActivity(in);
                    finish();
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                }

                @Override
                public void onUnityAdsClick(String placementId) {

                }

                @Override
                public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                }
            });
        }
    }

    /**
     * Only onPageSelected has code; it keeps the indicators and buttons in step with the current
     * slide.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Each case shows only the indicator for that position, sets its drawable and hides
            // the other two.
            switch (position) {

                case 0:
                    firstIndicator.setImageResource(R.drawable.dslrcamera_grp1);
                    firstIndicator.setVisibility(View.VISIBLE);
                    secondIndicator.setVisibility(View.GONE);
                    thirdIndicator.setVisibility(View.GONE);
                    nextButton.setText("Next");
                    skipButton.setText("Skip");
                    break;

                case 1:
                    firstIndicator.setVisibility(View.GONE);
                    secondIndicator.setVisibility(View.VISIBLE);
                    secondIndicator.setImageResource(R.drawable.dslrcamera_grp2);
                    thirdIndicator.setVisibility(View.GONE);
                    nextButton.setText("Next");
                    skipButton.setText("Skip");
                    break;

                case 2:
                    firstIndicator.setVisibility(View.GONE);
                    secondIndicator.setVisibility(View.GONE);
                    thirdIndicator.setVisibility(View.VISIBLE);
                    thirdIndicator.setImageResource(R.drawable.dslrcamera_grp3);
                    nextButton.setText("Next");
                    skipButton.setText("Skip");
                    break;
            }

            // Runs after the switch and replaces the Next label it set; with three slides,
            // position 2 shows "Finish". Skip stays visible in both branches.
            if (position == slideLayouts.length - 1) {
                nextButton.setText("Finish");
                skipButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setText("Next");
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Only getCount is defined here, so the page count always follows slideLayouts.
     */
    public class SlidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slideLayouts.length;
        }
    }

    /**
     * Runs only above API 21. If any of the three permissions is not granted, all three are
     * requested together in one dialog.
     */
    public static void checkAndRequestPermissions(DSLRCamera_WelcomeActivity context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int ext_storage_permission = ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int ext_storage_permission_read = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int camera_permission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA);

            /*
             * Check for All needed permissions for the App in 1 array and call the
             * request once.
             */
            if (!(ext_storage_permission == PackageManager.PERMISSION_GRANTED
                    && ext_storage_permission_read == PackageManager.PERMISSION_GRANTED
                    && camera_permission == PackageManager.PERMISSION_GRANTED)) {

                // Request code 1 here matches the case handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(context,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled. Result indexes follow the order of the array passed to
        // requestPermissions: 0 is write storage, 1 is read storage and 2 is camera.
        switch (requestCode) {
            case 1: {
                /*
                 * if request is cancelled, the results arrays are empty.
                 */
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Index 1 is read only after the length check passes; that check requires just
                    // one result.
                    int ext_storage_permission_read = grantResults[1];
                }
            }
        }
    }
}
