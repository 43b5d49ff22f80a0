/*
 * Shows the images saved under the public Pictures/DSLR Camera folder as a grid and opens a tapped
 * one in a full-screen dialog, with a banner ad at the bottom. onCreate sets up the banner when
 * online, falling back to a Unity banner if AdMob fails to load. It then refills the static
 * imagePaths list from the folder and binds it to the grid through CreationAdapter. The grid click
 * handler reads the same list through selectedIndex, so the list's order decides which file opens.
 * The lifecycle methods pass pause and resume to the AdMob banner and destroy both banners.
 */
package com.ZenveRel.DSLRCamera;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CreationAdapter;

public class DSLRCamera_MyCreationActivity extends BaseActivity {
    public GridView gridView;
    public CreationAdapter adapter;
    /**
     * Position of the last tapped grid item, used as the index into imagePaths for the full-screen
     * view.
     */
    public static int selectedIndex;
    /**
     * Static and passed to CreationAdapter, so it keeps its entries across visits until onCreate
     * clears it.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    public DSLRCamera_MyCreationActivity() {
        new Handler();
    }

    /**
     * Created only when online and null otherwise, which the lifecycle methods check.
     */
    public AdView adView;
    public RelativeLayout adContainer;
    public LinearLayout bannerContainer;

    /**
     * Set only after an AdMob banner failure.
     */
    public BannerView unityBanner;

    @Override
    @SuppressLint({"WrongConstant"})

    public void onBackPressed() {
        // Runs the default back handling and then always finishes this screen.
        super.onBackPressed();
        finish();
    }

    /**
     * Carries the Appnext banner request to the AdMob banner adapter under
     * AppNextBannerAdRequestKey.
     */
    public Bundle extras2;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dslrcamera_activity_my_creation);
        extras2 = new Bundle();
        adContainer = findViewById(R.id.linerdata);
        bannerContainer = findViewById(R.id.bottomBanner);
        // Uses the same test as the start screen's isNetworkAvailable, written inline: with no
        // active network, or one not connected or connecting, no banner is built and the container
        // is hidden.
        ConnectivityManager connectivityManager1 = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo1 = connectivityManager1.getActiveNetworkInfo();
        if (activeNetworkInfo1 != null && activeNetworkInfo1.isConnectedOrConnecting()) {
            adContainer.setVisibility(View.VISIBLE);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            BannerAdRequest request = new BannerAdRequest();

            request.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            request.setPostback("Postback string");

            extras2.putSerializable("AppNextBannerAdRequestKey", request);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, extras2);
            AdRequest adRequest = new AdRequest(requestBuilder);
            adView.loadAd(adRequest);
            bannerContainer.addView(adView);


            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("#faill", adError.getMessage());
                    // Fall back to a Unity banner when the AdMob banner fails to load
                    bannerContainer.removeAllViews();
                    unityBanner = new BannerView(DSLRCamera_MyCreationActivity.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bannerContainer.addView(unityBanner);
                    unityBanner.load();

                }
            });

        } else {
            adContainer.setVisibility(View.GONE);
        }
        this.gridView = findViewById(R.id.lv_my_creation);
        // Cleared first because the list is static and would otherwise still hold entries from an
        // earlier visit.
        imagePaths.clear();
        this.adapter = new CreationAdapter(this, imagePaths);
        ImageView imageView = findViewById(R.id.iv_image);
        // The path is the public Pictures directory plus DSLR Camera/. listFiles returns null if
        // the folder is missing or unreadable, which takes the Empty Folder branch.
        String item = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + "DSLR Camera" + "/";
        File[] listFiles = new File(item).listFiles();
        if (listFiles != null) {
            // Walk the folder from the last entry to the first, keeping image files larger than 1 KB
            int length = listFiles.length;
            do {
                // With three entries, length goes 3, 2, 1, 0 and indexes 2, 1 and 0 are read, so
                // the grid lists files in the reverse of listFiles order. An empty array breaks
                // out at once.
                int i = length - 1;
                if (length <= 0) {
                    break;
                } else {
                    length = i;
                    String obj = listFiles[i].toString();
                    File file = new File(obj);
                    Log.d(file.length() + "", file.length() + "");
                    // Files of 1024 bytes or less are skipped; nothing is deleted here, despite
                    // the log text.
                    if (file.length() <= 1024) {
                        Log.e("Invalid Image", "Delete Image");
                    } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        imagePaths.add(obj);
                    }
                    System.out.println(obj);
                }
            } while (length > 0);
        } else {
            System.out.println("Empty Folder");
        }
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getItem(position);
                selectedIndex = position;
                // The dialog is sized to the full display width and height (each times 1.0), so it
                // covers the screen. Tapping outside it or on the back11 image closes it.
                final Dialog dialog = new Dialog(DSLRCamera_MyCreationActivity.this, android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                DSLRCamera_MyCreationActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                double d = displayMetrics.heightPixels;
                double d2 = displayMetrics.widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.dslrcamera_activity_full_screen_view);
                dialog.getWindow().setLayout((int) (d2 * 1.0d), (int) (d * 1.0d));
                dialog.setCanceledOnTouchOutside(true);
                ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(imagePaths.get(selectedIndex)));
                ((ImageView) dialog.findViewById(R.id.back11)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view3) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        ((ImageView) findViewById(R.id.Iv_back_creation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Sends the on-screen back arrow through onBackPressed so both ways out behave the
                // same.
                DSLRCamera_MyCreationActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // The Unity banner that replaced a failed one goes with the screen too.
        if (unityBanner != null) {
            unityBanner.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

}
