/*
 * Runs the app's start screen, where image tiles open the camera, the gallery picker, the editor
 * screen, the saved-creations screen, the store listing, a share sheet and a privacy page, all
 * while showing ads. onCreate initializes the AdMob, Appnext and Unity Ads SDKs and requests
 * interstitials through loadInterstitial. When the device is online it also adds an AdMob banner,
 * which is swapped for a Unity banner if it fails to load. The blur and creations tiles show
 * interstitialAd when it is non-null, clear it when the ad is dismissed and request another.
 * Otherwise they try a Unity interstitial and move on when it finishes. Picked or captured
 * pictures come back through onActivityResult, which forwards either a file path or a thumbnail
 * bitmap to DSLRCamera_Main2Activity.
 */
package com.ZenveRel.DSLRCamera;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.banners.BannerAdRequest;
import com.appnext.base.Appnext;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Map;

import unnamed.BaseActivity;
import unnamed.InterstitialLoadCallback;

public class DSLRCamera_First_Screen_Activity extends BaseActivity {
    /**
     * Static, so it outlives this activity instance. The camera tile sets it to 1, the blur tile
     * to 2 and the gallery tile to 3, each before launching anything; the creations tile leaves it
     * unchanged.
     */
    public static int lastTileTapped = 0;
    /**
     * Set to this activity in onCreate and then handed to Appnext.init.
     */
    public Context context;
    /**
     * Null means no AdMob interstitial is on hand, so the tiles fall back to Unity Ads or open the
     * next screen directly. The dismissal handlers set it back to null after a show.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds whichever banner is live: first the AdMob view, then a Unity banner if the AdMob one
     * fails.
     */
    public LinearLayout bottomBanner;

    /**
     * Returns true only when the system reports an active network that is connected or connecting.
     * With no active network, getActiveNetworkInfo returns null and the result is false. It
     * decides both whether a banner is built and whether the developer store page is opened.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Requests a full-screen ad. The result is passed to InterstitialLoadCallback, built with this
     * activity. onCreate calls this twice, and each onAdDismissedFullScreenContent handler calls it
     * again so that a fresh ad is requested after one is shown.
     */
    public final void loadInterstitial() {
        // These Appnext interstitial settings reach the ad only through the mediation extras
        // bundle built below.
        InterstitialConfig interstitialConfig = new InterstitialConfig();
        interstitialConfig.setButtonColor("#6AB344");
        interstitialConfig.setPostback("Your_Postback_Params");
        interstitialConfig.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure,Music,Productivity");
        interstitialConfig.setSkipText("Skip");
        interstitialConfig.setMute(false);
        interstitialConfig.setAutoPlay(true);
        interstitialConfig.setCreativeType("managed");
        interstitialConfig.setOrientation("not_set");
        Bundle extras = new Bundle();
        // The Appnext settings travel as a serialized Bundle entry. The key and the adapter class
        // in addNetworkExtrasBundle must match for the mediation adapter to receive them.
        extras.putSerializable("AppnextConfiguration", interstitialConfig);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addNetworkExtrasBundle(AppnextAdMobCustomEventInterstitial.class, extras);
        AdRequest adRequest = new AdRequest(requestBuilder);

        // The ad unit id comes from the interstitial_full_screen string resource. Loading is
        // asynchronous, so this returns before any ad is ready.
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialLoadCallback(this));
    }

    /**
     * File path of the last gallery pick, read from the media store's DATA column.
     */
    public String selectedImagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedImageUri = data.getData();
                String[] projection = {MediaStore.Images.Media.DATA};

                // Asks the picked Uri for its DATA column, which holds a file path rather than
                // image bytes.
                Cursor cursor = managedQuery(selectedImageUri, projection, null, null, null);
                int columnIndex = cursor == null ? -1 : cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                // A pick with no file path behind it is ignored like a cancelled one.
                if (columnIndex < 0 || !cursor.moveToFirst() || cursor.isNull(columnIndex)) {
                    return;
                }

                selectedImagePath = cursor.getString(columnIndex);
                Log.println(Log.ASSERT, "selectedImagePath", selectedImagePath + "--");
                // The editor receives the path under the selectedImagePath extra, not a bitmap, so
                // it loads the full image itself.
                Intent intent = new Intent(this, DSLRCamera_Main2Activity.class);
                intent.putExtra("selectedImagePath", selectedImagePath);
                startActivity(intent);
            } else {
                Log.e("#ppp", String.valueOf(requestCode));

                if (data != null) {
                    // The camera intent carries no output Uri, so the result holds only a small
                    // thumbnail Bitmap under the data extra.
                    cameraBitmap = (Bitmap) data.getExtras().get("data");

                    Intent intent = new Intent(this, DSLRCamera_Main2Activity.class);
                    // The bitmap travels inside the Intent under camera_bm, so the editor gets
                    // either this extra or selectedImagePath, depending on the tile used.
                    intent.putExtra("camera_bm", cameraBitmap);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Thumbnail from the most recent camera capture.
     */
    public Bitmap cameraBitmap;

    /**
     * Shown when online and set to GONE otherwise, so no empty banner space appears offline.
     */
    public RelativeLayout bannerContainer;
    /**
     * Created only when online and null otherwise, which is why the lifecycle methods check it
     * before use.
     */
    public AdView mAdView;
    /**
     * Passed to UnityAds.initialize; false asks for live rather than test ads.
     */
    public Boolean testMode = false;
    /**
     * Carries the Appnext banner request to the AdMob banner adapter.
     */
    public Bundle extras2;
    /**
     * Null until an AdMob banner failure creates it.
     */
    public BannerView unityBanner;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(DSLRCamera_First_Screen_Activity.this);
        alertBuilder.setMessage("All changes will be lost,Do you want to continue?");
        alertBuilder.setCancelable(false);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        alertBuilder.setPositiveButton("Yes", listener);

        listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        };
        alertBuilder.setNegativeButton("No", listener);

        alertBuilder.create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dslrcamera_activity_first_screen);
        context = DSLRCamera_First_Screen_Activity.this;
        extras2 = new Bundle();
        // The initialization result is only logged, one line per mediation adapter giving its
        // description and latency.
        MobileAds.initialize(DSLRCamera_First_Screen_Activity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        Appnext.init(context);
        // Unity Ads is set up here so that its interstitial placement and fallback banner can load
        // later. Its game id comes from a string resource.
        UnityAds.initialize(this, getString(R.string.unity_id), testMode);
        // This empty listener is only a placeholder. The blur and creations tiles replace it with
        // one that reacts to onUnityAdsFinish.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });
        // The first interstitial requests go to both networks; both are made again after the
        // banner setup below.
        loadInterstitial();
        UnityAds.load(getString(R.string.interstitial));

        bannerContainer = findViewById(R.id.linerdata);
        bottomBanner = findViewById(R.id.bottomBanner);

        // With no network, no banner is built, mAdView stays null and the outer container is
        // hidden.
        if (isNetworkAvailable()) {
            bannerContainer.setVisibility(View.VISIBLE);
            mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            BannerAdRequest request = new BannerAdRequest();

            request.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            request.setPostback("Postback string");

            // The Appnext banner adapter reads this entry under AppNextBannerAdRequestKey, so the
            // key and adapter class below must stay paired, as with the interstitial.
            extras2.putSerializable("AppNextBannerAdRequestKey", request);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, extras2);
            AdRequest adRequest = new AdRequest(requestBuilder);
            mAdView.loadAd(adRequest);
            bottomBanner.addView(mAdView);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("#faill", adError.getMessage());
                    // Fall back to a Unity banner when the AdMob banner fails to load
                    bottomBanner.removeAllViews();
                    // 320 by 50 is the standard phone banner size, the same as AdSize.BANNER, so
                    // the fallback fills the same slot.
                    unityBanner = new BannerView(DSLRCamera_First_Screen_Activity.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bottomBanner.addView(unityBanner);
                    unityBanner.load();

                }
            });
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        loadInterstitial();
        UnityAds.load(getString(R.string.interstitial));
        ((ImageView) findViewById(R.id.camera_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the system camera with request code 2, which onActivityResult handles
                // in its non-gallery branch.
                lastTileTapped = 1;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 2);
            }
        });

        ((ImageView) findViewById(R.id.gallery_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastTileTapped = 3;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"), 1);
            }
        });

        ((ImageView) findViewById(R.id.blur_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lastTileTapped = 2;
                // Three outcomes lead to the editor. If an AdMob ad is loaded, it is shown and the
                // editor opens on dismissal. Otherwise a Unity ad is shown if its placement is
                // ready, and the editor opens when it finishes. Failing both, the editor opens at
                // once.
                if (interstitialAd != null) {

                    interstitialAd.show(DSLRCamera_First_Screen_Activity.this);
                    // The editor starts only from onAdDismissedFullScreenContent, so the screen
                    // change waits until the user closes the ad.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        /**
                         * Called when the user has finished with the ad,
                         *and returned to the app.
                         */

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.e("#onAdDismisse", interstitialAd.toString());
                            // A shown ad can't be shown again; the tile waits for the reload.
                            interstitialAd = null;
                            loadInterstitial();
                            Intent nextIntent1 = new Intent(DSLRCamera_First_Screen_Activity.this, DSLRCamera_Main2Activity.class);
                            startActivity(nextIntent1);
                        }
                    });
                } else {
                    Log.e("#infail", "adError.getMessage()");

                    if (UnityAds.isReady(getString(R.string.interstitial))) {
                        UnityAds.show(DSLRCamera_First_Screen_Activity.this, getString(R.string.interstitial));
                    } else {
                        Intent nextIntent1 = new Intent(DSLRCamera_First_Screen_Activity.this, DSLRCamera_Main2Activity.class);
                        startActivity(nextIntent1);

                    }
                    // Replaces whichever Unity listener is current. Its onUnityAdsFinish opens the
                    // editor for any finish state, including a skipped or errored show.
                    UnityAds.setListener(new IUnityAdsExtendedListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                            Log.e("#rrr", result.name());
                            Intent nextIntent1 = new Intent(DSLRCamera_First_Screen_Activity.this, DSLRCamera_Main2Activity.class);
                            startActivity(nextIntent1);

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
        });


        ((ImageView) findViewById(R.id.creation_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Makes the same three-way choice as the blur tile, but every path leads to
                // DSLRCamera_MyCreationActivity.
                if (interstitialAd != null) {

                    interstitialAd.show(DSLRCamera_First_Screen_Activity.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.e("#onAdDismisse", interstitialAd.toString());
                            interstitialAd = null;
                            loadInterstitial();
                            Intent nextIntent1 = new Intent(DSLRCamera_First_Screen_Activity.this, DSLRCamera_MyCreationActivity.class);
                            startActivity(nextIntent1);
                        }
                    });
                } else {
                    Log.e("#infail", "adError.getMessage()");

                    if (UnityAds.isReady(getString(R.string.interstitial))) {
                        UnityAds.show(DSLRCamera_First_Screen_Activity.this, getString(R.string.interstitial));
                    } else {
                        Intent nextIntent1 = new Intent(DSLRCamera_First_Screen_Activity.this, DSLRCamera_MyCreationActivity.class);
                        startActivity(nextIntent1);

                    }
                    // Because this replaces the current Unity listener, a Unity ad that finishes
                    // after this tap opens the creations screen rather than the editor.
                    UnityAds.setListener(new IUnityAdsExtendedListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                            Log.e("#rrr", result.name());
                            Intent nextIntent1 = new Intent(DSLRCamera_First_Screen_Activity.this, DSLRCamera_MyCreationActivity.class);
                            startActivity(nextIntent1);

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
        });

        ((ImageView) findViewById(R.id.rateus_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own store listing, built from the package name at run time.
                Intent it3 = new Intent(Intent.ACTION_VIEW);
                it3.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName()));
                startActivity(it3);
            }
        });

        ((ImageView) findViewById(R.id.share_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a plain-text recommendation through the system chooser, so the user picks
                // the target app.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "My application name");
                intent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "\nLet me recommend you this application\n\n"
                                + "https://play.google.com/store/apps/details?id=com.ZenveRel.DSLRCamera\n\n");
                startActivity(Intent.createChooser(intent, "choose one"));
            }
        });

        ((ImageView) findViewById(R.id.more_app_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, only a short toast is shown. Online, the developer id in the store
                // query comes from the publication string resource.
                if (isNetworkAvailable()) {
                    String publication = getString(R.string.publication);
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + publication + "&hl=en");
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // If no app handles the store URL, startActivity throws, and a long toast is
                    // shown instead of the activity crashing.
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(DSLRCamera_First_Screen_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(DSLRCamera_First_Screen_Activity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ((ImageView) findViewById(R.id.privacy_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy page in whatever app handles ACTION_VIEW for web URLs.
                Intent it4 = new Intent(Intent.ACTION_VIEW);
                it4.setData(Uri.parse("https://privacy-policy.example/"));
                startActivity(it4);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The Unity banner that replaced a failed one goes with the screen too.
        if (unityBanner != null) {
            unityBanner.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

    }
}
