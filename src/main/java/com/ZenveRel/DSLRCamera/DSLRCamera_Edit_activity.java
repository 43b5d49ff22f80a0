/*
 * Runs the photo editor screen, which shows PathConstants.editBitmap inside a frame that also
 * holds an overlay image, a frame image and sticker views the user adds. A bottom bar switches
 * between effect, frame, overlay, sticker, text and adjust tools. Effects are color matrices set
 * on the main ImageView, and frames and overlays are picked from horizontal lists whose tapped
 * position indexes frameItems or overlayItems. Adjusting sends the bitmap out and back through
 * PathConstants and a second activity. Saving draws the whole frame into a bitmap, crops it to its
 * opaque pixels, writes a JPEG under Pictures and moves on to the share screen, after an
 * interstitial when one is ready.
 */
package com.ZenveRel.DSLRCamera;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZenveRel.DSLRCamera.view.DSLRCamera_HorizontalListView;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.ads.AppnextAdMobCustomEventInterstitial;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.BaseActivity;
import unnamed.ColorAdapter;
import unnamed.ColorButtonListener;
import unnamed.ColorItems;
import unnamed.CloseButtonListener;
import unnamed.DoneButtonListener;
import unnamed.EnterTextWatcher;
import unnamed.FontAdapter;
import unnamed.FontButtonListener;
import unnamed.FrameAdapter;
import unnamed.FrameItem;
import unnamed.FrameItems;
import unnamed.ImageFilters;
import unnamed.InterstitialListener;
import unnamed.OverlayAdapter;
import unnamed.OverlayItem;
import unnamed.OverlayItems;
import unnamed.PathConstants;
import unnamed.SizeButtonListener;
import unnamed.StickerAdapter;
import unnamed.StickerSupport;
import unnamed.StickerView;
import unnamed.TextColorHelper;
import unnamed.TextSize10Listener;
import unnamed.TextSize15Listener;
import unnamed.TextSize20Listener;
import unnamed.TextSize25Listener;
import unnamed.TextSize30Listener;
import unnamed.TextSize35Listener;
import unnamed.TextSize40Listener;
import unnamed.TextSize45Listener;
import unnamed.TextSize50Listener;
import unnamed.TextSize55Listener;

@SuppressLint("WrongConstant")
public class DSLRCamera_Edit_activity<color_recycler> extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so every StickerView created by addStickerView shows whatever bitmap is stored here
     * at that moment. Nothing in this class assigns it, so it has to be set elsewhere before a
     * request code 2 result arrives.
     */
    public static Bitmap sourceBitmap;
    /**
     * Bottom bar icons. Each tab case in onClick sets one of them to its select drawable and the
     * other five to their unselect drawables.
     */
    public ImageView adjust, overlayy, frame, effectt, stickerr, textt;
    /**
     * Labels under the bottom bar icons. The active tool's label is colored R.color.yellow and the
     * other five are colored R.color.txt_clr.
     */
    public TextView tvAdjust, tvOverlayy, tvFrame, tvEffect, tvSticker, tvText;
    /**
     * This field and the other text dialog fields are reassigned each time the text dialog opens,
     * so they always refer to the views of the dialog opened most recently.
     */
    public EditText enterTextField;
    public ImageView fontButton, sizeButton, colorButton;
    public RecyclerView colorRecycler;
    public TextView enterTextView;
    public RecyclerView fontRecycler;
    public ArrayList<String> fontPaths;
    public SeekBar alphaSeekBar;
    /**
     * The positive random id given to the sticker added most recently.
     */
    public int lastStickerId;
    public Integer selectedValue;
    public TextView t10, t15, t20, t25, t30, t35, t40, t45, t50, t55;
    public RelativeLayout numberLayout;
    public StickerSupport.StickerCallback stickerListener = new StickerSupport.StickerCallback() {
    };
    public RecyclerView stickerGrid;
    public ImageView efOriginal, ef1, ef2, ef3, ef4, ef5, ef6, ef7, ef8, ef9, ef10, ef11, ef12, ef13, ef14, ef15, ef16, ef17, ef18, ef19, ef20, ef21, ef22;
    /**
     * Created only when the device is online in onCreate, so onPause, onResume and onDestroy check
     * it for null before using it.
     */
    public AdView adView;
    public RelativeLayout linerdata;
    public LinearLayout bottomBanner;
    /**
     * Set only after the banner fails to load, when this Unity banner replaces the AdView inside
     * bottomBanner.
     */
    public BannerView bottomBannerAd;
    public Bundle extras;
    /**
     * The save branch reads this to choose which ad path to take. Loading is requested through
     * loadInterstitialAd, and the result goes to InterstitialListener.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * View ids of the stickers placed on mainFrame, in the order they were created. Only
     * addStickerView adds entries, and hideStickerControls looks each id up again.
     */
    public ArrayList<Integer> stickerViewIds = new ArrayList<>();
    public StickerView sticker_view;
    public FrameLayout mainFrame;
    public ImageView imageView;
    public FrameAdapter frameAdapter;
    public DSLRCamera_HorizontalListView frameListView;
    /**
     * Filled in onCreate. Each entry holds two drawable ids, and the entry's imageResId is what
     * FrameItemClickListener decodes when its position is tapped.
     */
    public ArrayList<FrameItem> frameItems = new ArrayList<>();
    public ImageView frameImage;
    public OverlayAdapter overlayAdapter;
    public DSLRCamera_HorizontalListView overlayListView;
    /**
     * Filled in onCreate in the same way as frameItems. OverlayItemClickListener decodes the
     * imageResId of the entry at the tapped position.
     */
    public ArrayList<OverlayItem> overlayItems = new ArrayList<>();
    public LinearLayout frame_lin;
    public ImageView overlayImage;
    public LinearLayout overlay_lin;
    public LinearLayout effect_lin;
    public LinearLayout stickerLayout;
    /**
     * Drawable ids shown in the sticker grid. This list is different from stickerViewIds, which
     * holds the view ids of stickers already placed. It gets its entries in onCreate after
     * StickerAdapter has been given this list.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();

    @SuppressLint("ClickableViewAccessibility")
    public final void addStickerView() {
        sticker_view = new StickerView(this, stickerListener);
        sticker_view.setImageBitmap(sourceBitmap);
        // A new Random is made on each call. nextInt can return any int, including negative
        // values.
        Random num = new Random();
        int nextInt = num.nextInt();
        lastStickerId = nextInt;
        // Use the positive value of a negative random id
        if (nextInt < 0) {
            // n - 2n equals -n. For example, -7 becomes -7 - (-14) = 7, so a negative draw turns
            // into its positive value.
            lastStickerId = nextInt - (nextInt * 2);
        }
        // Setting the id lets hideStickerControls find this view later through
        // mainFrame.findViewById.
        sticker_view.setId(lastStickerId);
        stickerViewIds.add(lastStickerId);
        sticker_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sticker_view.setControlItemsHidden(false);
            }
        });

        // FrameLayout draws its children in the order they were added, so the new sticker is drawn
        // above the main image and above every sticker added before it.
        mainFrame.addView(sticker_view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 does not reload the main image. It only adds another sticker built from
        // sourceBitmap.
        if (requestCode == 2) {
            addStickerView();
        } else if (requestCode == 1) {
            // The adjust screen hands its picture back in PathConstants.currentBitmap, which becomes
            // PathConstants.editBitmap again. The main image is refreshed from it rather than from
            // the returned Intent.
            PathConstants.editBitmap = PathConstants.currentBitmap;
            imageView.setImageBitmap(PathConstants.editBitmap);
        } else if (requestCode == 2) {
            imageView.setImageBitmap(PathConstants.editBitmap);
        } else if (requestCode == 3) {
            imageView.setImageBitmap(PathConstants.editBitmap);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it already exists when the banner request below stores
        // its extras in it.
        extras = new Bundle();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaa);
        linerdata = findViewById(R.id.linerdata);
        bottomBanner = findViewById(R.id.bottomBanner);
        // The device counts as online when there is an active network that is connected or
        // connecting. With no active network the ad strip is hidden and no banner is requested.
        boolean isInternetAvailable = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null && ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnectedOrConnecting();
        if (isInternetAvailable) {
            linerdata.setVisibility(View.VISIBLE);

            // Banner ad; a Unity banner replaces it if loading fails
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            BannerAdRequest bannerRequest = new BannerAdRequest();
            // These targeting values reach the Appnext banner adapter through the Google Mobile
            // Ads network extras bundle, stored under the key AppNextBannerAdRequestKey on the
            // next lines.
            bannerRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerRequest.setPostback("Postback string");
            extras.putSerializable("AppNextBannerAdRequestKey", bannerRequest);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, extras);
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
            // The AdView goes into bottomBanner straight away. The listener below replaces it only
            // if loading fails.
            bottomBanner.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("#faill", adError.getMessage());
                    // Clearing the container takes out the failed AdView, so the Unity banner
                    // takes its place instead of appearing next to it. The adView field still
                    // refers to the removed view, which is why onDestroy still destroys it.
                    bottomBanner.removeAllViews();
                    bottomBannerAd = new BannerView(DSLRCamera_Edit_activity.this
                            , getString(R.string.banner_id),
                            new UnityBannerSize(320, 50));

                    bottomBanner.addView(bottomBannerAd);
                    bottomBannerAd.load();

                }
            });

        } else {
            linerdata.setVisibility(View.GONE);
        }
        // Both interstitial sources are asked to load here so that one may be ready by the time
        // the user saves. The save branch checks mInterstitialAd first and UnityAds.isReady
        // second.
        loadInterstitialAd();
        UnityAds.load(getString(R.string.interstitial));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new BackClickListener());
        // mainFrame is the container that gets drawn into the saved image and the parent of every
        // sticker. addStickerView, hideStickerControls and the save branch all depend on it being
        // bound here.
        mainFrame = (FrameLayout) findViewById(R.id.FLmain);
        imageView = findViewById(R.id.main_image);
        imageView.setImageBitmap(PathConstants.editBitmap);
        ((LinearLayout) findViewById(R.id.overlay_b)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.effect)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.sticker)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.text)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_Adjust)).setOnClickListener(this);
        findViewById(R.id.ll_brighten).setOnClickListener(this);
        findViewById(R.id.ll_darken).setOnClickListener(this);
        frameImage = findViewById(R.id.frame);
        findViewById(R.id.frame_b).setOnClickListener(this);
        frame_lin = findViewById(R.id.frame_lin);
        frameListView = findViewById(R.id.frame_hl);
        overlayImage = findViewById(R.id.overlay);
        overlay_lin = findViewById(R.id.overlay_lin);
        overlayListView = findViewById(R.id.over_hl);
        // One seek bar is shared by all overlays. OverlayItemClickListener makes it visible and
        // attaches a new listener on every overlay tap.
        alphaSeekBar = findViewById(R.id.seek);
        effect_lin = findViewById(R.id.effect_lin);
        // A tap on mainFrame itself, rather than on one of its child views, reaches onClick and
        // hides the controls of every sticker.
        mainFrame.setOnClickListener(this);
        stickerLayout = findViewById(R.id.llMainSticker);
        RelativeLayout mc_fl_text = findViewById(R.id.mc_tb);
        ((ImageView) findViewById(R.id.save)).setOnClickListener(this);
        stickerGrid = findViewById(R.id.gridsticker);
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickerIds);
        stickerGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerGrid.setAdapter(stickerAdapter);
        // Taps on the sticker grid go through RecyclerTouchListener to StickerTouchCallback, which
        // is constructed with this activity.
        stickerGrid.addOnItemTouchListener(new RecyclerTouchListener(this, stickerGrid, new StickerTouchCallback(this)));

        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s1));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s2));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s3));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s4));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s5));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s6));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s7));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s8));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s9));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s10));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s11));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s12));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s13));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s14));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s15));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s16));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s17));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s18));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s19));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s20));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s21));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s22));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s23));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s24));
        stickerIds.add(Integer.valueOf(R.drawable.dslrcamera_s25));
        // OverlayItemClickListener indexes this list by the tapped position, so the order of these
        // calls decides which drawable each position decodes.
        OverlayItems.addItem(R.drawable.ot_none, R.drawable.dslrcamera_o_none, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot1, R.drawable.dslrcamera_o1, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot2, R.drawable.dslrcamera_o2, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot3, R.drawable.dslrcamera_o3, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot4, R.drawable.dslrcamera_o4, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot5, R.drawable.dslrcamera_o5, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot6, R.drawable.dslrcamera_o6, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot7, R.drawable.dslrcamera_o7, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot8, R.drawable.dslrcamera_o8, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot9, R.drawable.dslrcamera_o9, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot10, R.drawable.dslrcamera_o10, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot11, R.drawable.dslrcamera_o11, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot12, R.drawable.dslrcamera_o12, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot13, R.drawable.dslrcamera_o13, overlayItems);
        OverlayItems.addItem(R.drawable.dslrcamera_ot14, R.drawable.dslrcamera_o14, overlayItems);
        overlayItems.add(new OverlayItem(R.drawable.dslrcamera_ot15, R.drawable.dslrcamera_o15));

        // efOriginal and ef1 to ef22 are preview thumbnails. Each one gets the same filter as its
        // case in onClick, so a preview matches what tapping it applies to the main image, and the
        // two copies have to be changed together.
        efOriginal = findViewById(R.id.ef_original);
        efOriginal.setOnClickListener(this);
        ef1 = findViewById(R.id.ef1);
        ef1.setOnClickListener(this);
        ef2 = findViewById(R.id.ef2);
        ef2.setOnClickListener(this);
        ef3 = findViewById(R.id.ef3);
        ef3.setOnClickListener(this);
        this.ef4 = (ImageView) findViewById(R.id.ef4);
        this.ef4.setOnClickListener(this);
        ef5 = findViewById(R.id.ef5);
        ef5.setOnClickListener(this);
        ef6 = findViewById(R.id.ef6);
        ef6.setOnClickListener(this);
        this.ef7 = (ImageView) findViewById(R.id.ef7);
        this.ef7.setOnClickListener(this);
        this.ef8 = (ImageView) findViewById(R.id.ef8);
        this.ef8.setOnClickListener(this);
        this.ef9 = (ImageView) findViewById(R.id.ef9);
        this.ef9.setOnClickListener(this);
        this.ef10 = (ImageView) findViewById(R.id.ef10);
        this.ef10.setOnClickListener(this);
        this.ef11 = (ImageView) findViewById(R.id.ef11);
        this.ef11.setOnClickListener(this);
        this.ef12 = (ImageView) findViewById(R.id.ef12);
        this.ef12.setOnClickListener(this);
        this.ef13 = (ImageView) findViewById(R.id.ef13);
        this.ef13.setOnClickListener(this);
        this.ef14 = (ImageView) findViewById(R.id.ef14);
        this.ef14.setOnClickListener(this);
        this.ef15 = (ImageView) findViewById(R.id.ef15);
        this.ef15.setOnClickListener(this);
        this.ef16 = (ImageView) findViewById(R.id.ef16);
        this.ef16.setOnClickListener(this);
        this.ef17 = (ImageView) findViewById(R.id.ef17);
        this.ef17.setOnClickListener(this);
        this.ef18 = (ImageView) findViewById(R.id.ef18);
        this.ef18.setOnClickListener(this);
        this.ef19 = (ImageView) findViewById(R.id.ef19);
        this.ef19.setOnClickListener(this);
        this.ef20 = (ImageView) findViewById(R.id.ef20);
        this.ef20.setOnClickListener(this);
        this.ef21 = (ImageView) findViewById(R.id.ef21);
        this.ef21.setOnClickListener(this);
        this.ef22 = (ImageView) findViewById(R.id.ef22);
        this.ef22.setOnClickListener(this);
        // An identity matrix: each output channel equals its input. Tapping this thumbnail
        // therefore replaces any earlier effect with no visible change.
        efOriginal.setColorFilter(new ColorMatrixColorFilter(new float[]{1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f}));
        // ColorMatrix takes 4x5 values in row order: R' = a*R + b*G + c*B + d*A + e, and G', B'
        // and A' follow the same pattern, with results clamped to 0..255. All three color rows are
        // the same here, so every pixel becomes gray. The weights add up to 1, so R=G=B=100 stays
        // at 100.
        ef1.setColorFilter(new ColorMatrixColorFilter(new float[]{0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.213F, 0.715F, 0.072F,
                0.0F, 0.0F, 0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        // The thumbnail and the main image both go through ImageFilters.apply, so changing that
        // helper changes both of them.
        ImageFilters.apply(ef2);
        // R' = 0.5R, G' = 0.2G, B' = -1.8B and A' = A - R. Blue therefore clamps to 0 for any
        // pixel with blue above 0, and a pixel with R=100 and A=255 ends up with alpha 155.
        ef3.setColorFilter(new ColorMatrixColorFilter(new float[]{0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.8f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        // Each channel becomes 3.2x - 280.5. With x=100 the result is 39.5. Values of 87 or below
        // fall under 0 and turn black, and values of 176 or above exceed 255 and clip.
        ef4.setColorFilter(new ColorMatrixColorFilter(new float[]{3.2f, 0.0f, 0.0f, 0.0f, -280.5f, 0.0f, 3.2f, 0.0f, 0.0f, -280.5f, 0.0f, 0.0f, 3.2f, 0.0f, -280.5f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        // Each channel becomes 1.5x - 63.75. Mid gray 128 stays at about 128, 42 or below clamps
        // to 0, and 213 or above clamps to 255, which stretches contrast around the middle.
        ef5.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5f, 0.0f, 0.0f, 0.0f, -63.75f, 0.0f, 1.5f, 0.0f, 0.0f, -63.75f, 0.0f, 0.0f, 1.5F, 0.0F, -63.75f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        // Color channels are doubled and alpha is halved. R=100 becomes 200, and an opaque pixel's
        // alpha of 255 becomes 127.5.
        ef6.setColorFilter(new ColorMatrixColorFilter(new float[]{2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f}));
        // The first four rows double each color channel and keep alpha as it is, so R=100 becomes
        // 200 and R=150 clamps to 255.
        ef7.setColorFilter(new ColorMatrixColorFilter(new float[]{2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1f, 0.0f, -0.1f, -0.1f, -0.1f, 0, 1}));
        // The color channels become the constants 60, 60 and 90, and alpha becomes 255 minus the
        // weighted gray of the pixel. A white pixel therefore turns fully transparent and a black
        // pixel stays opaque.
        this.ef8.setColorFilter(new ColorMatrixColorFilter(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 60.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60.0F, 0.0F, 0.0F, 0.0F, 0.0F, 90.0F, -0.213F, -0.715F, -0.072F, 0.0F, 255.0F}));
        // Subtracts 60 from red and green and 90 from blue, keeping alpha. R=100 becomes 40, and
        // B=80 clamps to 0.
        this.ef9.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        // Colors shift as in ef9. The alpha row adds the weighted gray to 255, so every pixel's
        // alpha clamps to 255.
        this.ef10.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, 0.213F, 0.715F, 0.072F, 0.0F, 255.0F}));
        // Colors shift as in ef9. Alpha becomes 255 minus the weighted gray, so brighter pixels
        // grow more transparent: a gray of 200 leaves alpha 55.
        this.ef11.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, -0.213F, -0.715F, -0.072F, 0.0F, 255.0F}));
        // Red and green pass through, blue gains 90, and alpha clamps to 255 in the same way as
        // ef10.
        this.ef12.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 90.0F, 0.213F, 0.715F, 0.072F, 0.0F, 255.0F}));
        // All color outputs are 0 and alpha takes the red input. The result is black whose opacity
        // follows the red channel, so R=255 gives opaque black and R=0 gives full transparency.
        this.ef13.setColorFilter(new ColorMatrixColorFilter(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F}));
        // Each channel, alpha included, is scaled on its own. R=200 becomes 275 and clamps to 255,
        // and a factor above 1 on alpha keeps opaque pixels opaque.
        this.ef14.setColorFilter(new ColorMatrixColorFilter(new float[]{1.375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.390625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1640625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.6796875F, 0.0F}));
        this.ef15.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5234375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.203125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.015625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.28125F, 0.0F}));
        this.ef16.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0390625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.3671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.4921875F, 0.0F}));
        this.ef17.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.565625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5234375F, 0.0F}));
        this.ef18.setColorFilter(new ColorMatrixColorFilter(new float[]{0.9609375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.6171875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.40625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.8046875F, 0.0F}));
        this.ef19.setColorFilter(new ColorMatrixColorFilter(new float[]{0.7109375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.34375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.35625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.9921875F, 0.0F}));
        this.ef20.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0703125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.25F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.140625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.4140625F, 0.0F}));
        // ef21 and ef22 share their color factors and differ only in the alpha factor. For an
        // opaque pixel, ef21 gives an alpha of about 185, while ef22 gives 476, which clamps to
        // 255.
        this.ef21.setColorFilter(new ColorMatrixColorFilter(new float[]{1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7265625F, 0.0F}));
        this.ef22.setColorFilter(new ColorMatrixColorFilter(new float[]{1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.8671875F, 0.0F}));

        // Every thumbnail shows the same sample drawable, so the thumbnails differ only by the
        // filter set on them above.
        efOriginal.setImageResource(R.drawable.dslrcamera_pic);
        ef1.setImageResource(R.drawable.dslrcamera_pic);
        ef2.setImageResource(R.drawable.dslrcamera_pic);
        ef3.setImageResource(R.drawable.dslrcamera_pic);
        ef4.setImageResource(R.drawable.dslrcamera_pic);
        ef5.setImageResource(R.drawable.dslrcamera_pic);
        ef6.setImageResource(R.drawable.dslrcamera_pic);
        ef7.setImageResource(R.drawable.dslrcamera_pic);
        ef8.setImageResource(R.drawable.dslrcamera_pic);
        ef9.setImageResource(R.drawable.dslrcamera_pic);
        ef10.setImageResource(R.drawable.dslrcamera_pic);
        ef11.setImageResource(R.drawable.dslrcamera_pic);
        ef12.setImageResource(R.drawable.dslrcamera_pic);
        ef13.setImageResource(R.drawable.dslrcamera_pic);
        ef14.setImageResource(R.drawable.dslrcamera_pic);
        ef15.setImageResource(R.drawable.dslrcamera_pic);
        ef16.setImageResource(R.drawable.dslrcamera_pic);
        ef17.setImageResource(R.drawable.dslrcamera_pic);
        ef18.setImageResource(R.drawable.dslrcamera_pic);
        ef19.setImageResource(R.drawable.dslrcamera_pic);
        ef20.setImageResource(R.drawable.dslrcamera_pic);
        ef21.setImageResource(R.drawable.dslrcamera_pic);
        ef22.setImageResource(R.drawable.dslrcamera_pic);

        // Add items in list
        FrameItems.addItem(R.drawable.ot_none, R.drawable.dslrcamera_o_none, frameItems);
        // FrameItemClickListener indexes frameItems by the tapped position, so the order of these
        // calls decides which drawable each frame thumbnail opens.
        FrameItems.addItem(R.drawable.dslrcamera_thumb1, R.drawable.dslrcamera_frame1, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb2, R.drawable.dslrcamera_frame2, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb3, R.drawable.dslrcamera_frame3, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb4, R.drawable.dslrcamera_frame4, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb5, R.drawable.dslrcamera_frame5, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb6, R.drawable.dslrcamera_frame6, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb7, R.drawable.dslrcamera_frame7, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb8, R.drawable.dslrcamera_frame8, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb9, R.drawable.dslrcamera_frame9, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb10, R.drawable.dslrcamera_frame10, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb11, R.drawable.dslrcamera_frame11, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb12, R.drawable.dslrcamera_frame12, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb13, R.drawable.dslrcamera_frame13, frameItems);
        FrameItems.addItem(R.drawable.dslrcamera_thumb14, R.drawable.dslrcamera_frame14, frameItems);
        frameItems.add(new FrameItem(R.drawable.dslrcamera_thumb15, R.drawable.dslrcamera_frame15));
        adjust = findViewById(R.id.adjust);
        overlayy = findViewById(R.id.overlayy);
        // The frame tab icon is R.id.frame1. R.id.frame is the frameImage overlay that was bound
        // earlier.
        frame = findViewById(R.id.frame1);
        effectt = findViewById(R.id.effectt);
        stickerr = findViewById(R.id.stickerr);
        textt = findViewById(R.id.textt);
        tvAdjust = findViewById(R.id.tv_adjust);
        tvOverlayy = findViewById(R.id.tv_overlayy);
        tvFrame = findViewById(R.id.tv_frame);
        tvEffect = findViewById(R.id.tv_effect);
        tvSticker = findViewById(R.id.tv_sticker);
        tvText = findViewById(R.id.tv_text);
    }

    /**
     * Looks up each recorded sticker id under mainFrame and hides that sticker's control items.
     * Ids whose view is missing, or is not a StickerView, are skipped. It runs before saving and
     * whenever most tools are opened.
     */
    public void hideStickerControls() {
        for (int i = 0; i < stickerViewIds.size(); i++) {
            // findViewById searches mainFrame and its descendants and returns null when no view
            // has the id. A null result fails the instanceof check that follows.
            View view = mainFrame.findViewById(stickerViewIds.get(i).intValue());
            if (view instanceof StickerView) {
                StickerView sticker = (StickerView) view;
                sticker.setControlItemsHidden(true);
            }
        }
    }

    /**
     * Waits for the next layout pass of v, then sets mainFrame to v's laid-out width and height,
     * centered. The listener removes itself first, so each call resizes mainFrame only once.
     */
    public void getview(final View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View viewtoFind = v;
                viewtoFind.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mainFrame.setLayoutParams(new FrameLayout.LayoutParams(viewtoFind.getWidth(), viewtoFind.getHeight(), Gravity.CENTER));
            }
        });
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onClick(View v) {
        String path;
        switch (v.getId()) {
            case R.id.FLmain:
                hideStickerControls();
                return;
            case R.id.effect:
                adjust.setImageResource(R.drawable.dslrcamera_adjust_unselect);
                overlayy.setImageResource(R.drawable.dslrcamera_overlay_unselect);
                frame.setImageResource(R.drawable.dslrcamera_frame_unselect);
                effectt.setImageResource(R.drawable.dslrcamera_effect_select);
                stickerr.setImageResource(R.drawable.dslrcamera_sticker_unselect);
                textt.setImageResource(R.drawable.dslrcamera_text_unselect);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvAdjust);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvOverlayy);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvFrame);
                TextColorHelper.setTextColor(this, R.color.yellow, tvEffect);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvSticker);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvText);
                // Tapping Effect while its panel is visible closes it. Opening it closes the
                // frame, sticker and overlay panels.
                if (this.effect_lin.getVisibility() == View.GONE) {
                    this.effect_lin.setVisibility(View.VISIBLE);
                    this.frame_lin.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                    this.overlay_lin.setVisibility(View.GONE);
                } else {
                    this.effect_lin.setVisibility(View.GONE);
                }
                hideStickerControls();
                return;
            case R.id.ll_Adjust:
                // This request code has to match the requestCode == 1 branch in onActivityResult,
                // which copies the adjusted bitmap back.
                int b = 1;
                // The bitmap reaches the adjust screen through PathConstants rather than through
                // the Intent, which carries no extras.
                PathConstants.currentBitmap = PathConstants.editBitmap;
                startActivityForResult(new Intent(this, DSLRCamera_AdjustActivity.class), b);
                // startActivityForResult returns at once, so these panels are already hidden by
                // the time this screen becomes visible again.
                this.overlay_lin.setVisibility(View.GONE);
                this.effect_lin.setVisibility(View.GONE);
                this.frame_lin.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                adjust.setImageResource(R.drawable.dslrcamera_adjust_select);
                overlayy.setImageResource(R.drawable.dslrcamera_overlay_unselect);
                frame.setImageResource(R.drawable.dslrcamera_frame_unselect);
                effectt.setImageResource(R.drawable.dslrcamera_effect_unselect);
                stickerr.setImageResource(R.drawable.dslrcamera_sticker_unselect);
                textt.setImageResource(R.drawable.dslrcamera_text_unselect);
                TextColorHelper.setTextColor(this, R.color.yellow, tvAdjust);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvOverlayy);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvFrame);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvEffect);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvSticker);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvText);
                return;
            case R.id.ll_brighten:
                return;
            case R.id.ll_darken:
                return;
            case R.id.frame_b:
                adjust.setImageResource(R.drawable.dslrcamera_adjust_unselect);
                overlayy.setImageResource(R.drawable.dslrcamera_overlay_unselect);
                frame.setImageResource(R.drawable.dslrcamera_frame_select);
                effectt.setImageResource(R.drawable.dslrcamera_effect_unselect);
                stickerr.setImageResource(R.drawable.dslrcamera_sticker_unselect);
                textt.setImageResource(R.drawable.dslrcamera_text_unselect);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvAdjust);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvOverlayy);
                TextColorHelper.setTextColor(this, R.color.yellow, tvFrame);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvEffect);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvSticker);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvText);
                // The adapter and item listener are rebuilt each time the panel opens, so changes
                // made to frameItems after onCreate show up the next time it opens.
                if (this.frame_lin.getVisibility() == View.GONE) {
                    this.frame_lin.setVisibility(View.VISIBLE);
                    this.overlay_lin.setVisibility(View.GONE);
                    this.effect_lin.setVisibility(View.GONE);
                    stickerLayout.setVisibility(View.GONE);
                    this.frameAdapter = new FrameAdapter(this, this.frameItems);
                    this.frameListView.setAdapter(this.frameAdapter);
                    this.frameListView.setOnItemClickListener(new FrameItemClickListener());
                    return;
                }
                this.frame_lin.setVisibility(View.GONE);
                return;
            case R.id.overlay_b:
                adjust.setImageResource(R.drawable.dslrcamera_adjust_unselect);
                overlayy.setImageResource(R.drawable.dslrcamera_overlay_select);
                frame.setImageResource(R.drawable.dslrcamera_frame_unselect);
                effectt.setImageResource(R.drawable.dslrcamera_effect_unselect);
                stickerr.setImageResource(R.drawable.dslrcamera_sticker_unselect);
                textt.setImageResource(R.drawable.dslrcamera_text_unselect);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvAdjust);
                TextColorHelper.setTextColor(this, R.color.yellow, tvOverlayy);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvFrame);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvEffect);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvSticker);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvText);
                // Like the frame panel, the overlay adapter and its listener are rebuilt each time
                // the panel goes from hidden to visible.
                if (this.overlay_lin.getVisibility() == View.GONE) {
                    this.overlay_lin.setVisibility(View.VISIBLE);
                    stickerLayout.setVisibility(View.GONE);
                    this.effect_lin.setVisibility(View.GONE);
                    this.frame_lin.setVisibility(View.GONE);
                    this.overlayAdapter = new OverlayAdapter(this, this.overlayItems);
                    this.overlayListView.setAdapter(this.overlayAdapter);
                    this.overlayListView.setOnItemClickListener(new OverlayItemClickListener());
                } else {
                    this.overlay_lin.setVisibility(View.GONE);
                }
                hideStickerControls();
                return;
            case R.id.save:
                // Runs first so the capture is taken with every sticker's controls set to hidden.
                hideStickerControls();
                // Uses mainFrame's on-screen size, not the source bitmap's size. createBitmap
                // throws if the width or height is 0, so mainFrame must already be laid out.
                Bitmap bitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                // Draws mainFrame and its children, including the color filter on the main image,
                // into the bitmap. The effect therefore reaches the saved file even though
                // PathConstants.editBitmap is never filtered.
                mainFrame.draw(c);
                // Crop to the bounds of the non-transparent pixels
                int left = bitmap.getWidth();
                int top = bitmap.getHeight();
                int right = -1;
                int bottom = -1;
                // The bounds start inverted (left = width, right = -1), so the first opaque pixel
                // sets all four. Example: in a 4x3 bitmap where only (1,2) and (3,0) have alpha,
                // left is 1, right 3, top 0 and bottom 2, giving a 3 by 3 crop.
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    for (int x = 0; x < bitmap.getWidth(); x++) {
                        // Shifting the ARGB int right by 24 and masking with 255 gives the alpha
                        // byte. Any alpha above zero counts, even a nearly transparent pixel.
                        if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                            if (x < left) {
                                left = x;
                            }
                            if (x > right) {
                                right = x;
                            }
                            if (y < top) {
                                top = y;
                            }
                            if (y > bottom) {
                                bottom = y;
                            }
                        }
                    }
                }
                Bitmap cropped;
                // If no pixel had any alpha, the bounds stay inverted and no cropped bitmap is
                // made.
                if (right < left || bottom < top) {
                    cropped = null;
                } else {
                    // One is added because right and bottom are inclusive pixel indices. With left
                    // = right = 5 the width is 1.
                    cropped = Bitmap.createBitmap(bitmap, left, top, (right - left) + 1, (bottom - top) + 1);
                }
                // Set before the file is written, so PathConstants.savedBitmap holds the crop even
                // if writing fails.
                PathConstants.savedBitmap = cropped;

                Log.v("TAG", "saveImageInCache is called");
                // The file goes into a DSLR Camera folder under the shared Pictures directory.
                // mkdirs creates any missing folders and does nothing when the folder already
                // exists.
                File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                path = f.getAbsolutePath();
                String dir = path + "/DSLR Camera";
                File file = new File(dir);
                file.mkdirs();
                // The name is the current local time to the second (year, month, day, underscore,
                // hour, minute, second) followed by .jpeg.
                String filename = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
                File file1 = new File(file, filename);
                file1.renameTo(file1);
                // Built from the same directory and filename as file1, so it names the file being
                // written. The share flow can read it from PathConstants.
                PathConstants.savedImagePath = f.getAbsolutePath() + "/" + "DSLR Camera" + "/" + filename;
                Log.d("cache uri=", "file://" + f.getAbsolutePath() + "/" + "DSLR Camera" + "/" + filename);
                try {
                    FileOutputStream out = new FileOutputStream(file1);
                    try {
                        // 100 is the highest quality the JPEG encoder accepts.
                        cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        // close runs in finally so the stream is released even when compress or
                        // flush throws. The exception still reaches the outer catch.
                        out.close();
                    }
                    Uri imageUri = Uri.fromFile(new File(PathConstants.savedImagePath));
                    // Both the scan broadcast and MediaScannerConnection ask the media store to
                    // index the new file so that it becomes visible to gallery apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                    MediaScannerConnection.scanFile(this, new String[]{new File(PathConstants.savedImagePath).getPath()}, null, new MediaScanListener());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing was saved, so the editor stays open and the share screen does not.
                    return;
                }

                // With an interstitial held, the share screen opens only from
                // onAdDismissedFullScreenContent.
                // Otherwise Unity's placement is shown if ready, and with neither the share screen
                // opens at once.
                if (mInterstitialAd != null) {

                    // In this branch the share screen is opened only from
                    // onAdDismissedFullScreenContent.
                    mInterstitialAd.show(DSLRCamera_Edit_activity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.e("#onAdDismisse", mInterstitialAd.toString());
                            // Asks for a new interstitial so that a later save can show one again.
                            loadInterstitialAd();
                            startActivity(new Intent(DSLRCamera_Edit_activity.this, DSLRCamera_ShareActivity.class));

                        }

                    });
                } else {


                    Log.e("#infail", "adError.getMessage()");

                    // When the Unity placement is ready, the share screen opens from
                    // onUnityAdsFinish instead of here.
                    if (UnityAds.isReady(getString(R.string.interstitial))) {
                        UnityAds.show(this, getString(R.string.interstitial));
                    } else {
                        startActivity(new Intent(this, DSLRCamera_ShareActivity.class));
                    }

                    // Of these callbacks only onUnityAdsFinish acts, and it opens the share screen
                    // whatever the finish state is.
                    UnityAds.setListener(new IUnityAdsExtendedListener() {
                        @Override
                        public void onUnityAdsReady(String s) {

                        }

                        @Override
                        public void onUnityAdsStart(String s) {

                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                            Log.e("#rrr", finishState.name());
                            startActivity(new Intent(DSLRCamera_Edit_activity.this, DSLRCamera_ShareActivity.class));

                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                        }

                        @Override
                        public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {

                        }

                        @Override
                        public void onUnityAdsClick(String s) {

                        }
                    });
                }


                // Reached after the file is written on both ad paths, so the editor closes whether
                // the ad, or the share screen directly, comes up next.
                finish();
                return;

            case R.id.sticker:
                adjust.setImageResource(R.drawable.dslrcamera_adjust_unselect);
                overlayy.setImageResource(R.drawable.dslrcamera_overlay_unselect);
                frame.setImageResource(R.drawable.dslrcamera_frame_unselect);
                effectt.setImageResource(R.drawable.dslrcamera_effect_unselect);
                stickerr.setImageResource(R.drawable.dslrcamera_sticker_select);
                textt.setImageResource(R.drawable.dslrcamera_text_unselect);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvAdjust);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvOverlayy);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvFrame);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvEffect);
                TextColorHelper.setTextColor(this, R.color.yellow, tvSticker);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvText);
                // Unlike effect, frame and overlay, the sticker panel is always shown here rather
                // than toggled.
                stickerLayout.setVisibility(View.VISIBLE);
                this.effect_lin.setVisibility(View.GONE);
                this.overlay_lin.setVisibility(View.GONE);
                this.frame_lin.setVisibility(View.GONE);
                hideStickerControls();
                return;
            case R.id.text:
                adjust.setImageResource(R.drawable.dslrcamera_adjust_unselect);
                overlayy.setImageResource(R.drawable.dslrcamera_overlay_unselect);
                frame.setImageResource(R.drawable.dslrcamera_frame_unselect);
                effectt.setImageResource(R.drawable.dslrcamera_effect_unselect);
                stickerr.setImageResource(R.drawable.dslrcamera_sticker_unselect);
                textt.setImageResource(R.drawable.dslrcamera_text_select);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvAdjust);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvOverlayy);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvFrame);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvEffect);
                TextColorHelper.setTextColor(this, R.color.txt_clr, tvSticker);
                TextColorHelper.setTextColor(this, R.color.yellow, tvText);
                this.overlay_lin.setVisibility(View.GONE);
                this.effect_lin.setVisibility(View.GONE);
                this.frame_lin.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                // A new dialog is built on each tap of Text, so the dialog fields of this activity
                // are reassigned each time.
                Dialog dialog = new Dialog(this);
                // The feature has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Only the dialog layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so back presses and taps outside leave it open. Only the close
                // and done listeners, which are given this dialog, can end it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dslrcamera_a_text_);
                this.enterTextField = (EditText) dialog.findViewById(R.id.etForEnterText);
                this.numberLayout = (RelativeLayout) dialog.findViewById(R.id.number_);
                this.fontButton = (ImageView) dialog.findViewById(R.id.text_font_layout);
                this.sizeButton = (ImageView) dialog.findViewById(R.id.text_size);
                this.colorButton = (ImageView) dialog.findViewById(R.id.text_clr);
                ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new CloseButtonListener(this, dialog));
                this.colorRecycler = (RecyclerView) dialog.findViewById(R.id.color_recycler1);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.colorRecycler.setLayoutManager(linearLayoutManager);
                // Each time the dialog opens, a new ColorItems instance feeds the color row.
                ColorItems colorItems = new ColorItems();
                this.colorRecycler.setAdapter(new ColorAdapter(this, colorItems));
                RecyclerView recyclerView = this.colorRecycler;
                // Taps on a color swatch go through RecyclerTouchListener to ColorTouchCallback,
                // which is constructed with this activity.
                recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ColorTouchCallback(this)));
                this.fontRecycler = (RecyclerView) dialog.findViewById(R.id.gvFontList);
                this.fontRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                this.fontPaths = new ArrayList<>();
                this.fontPaths.clear();
                try {
                    // Lists the file names in the fonts folder of the assets and stores each one
                    // with the folder prefix, giving an asset-relative path. On IOException the
                    // font adapter gets an empty list.
                    String[] fileList = getResources().getAssets().list("fonts");
                    if (fileList != null) {
                        for (String file2 : fileList) {
                            this.fontPaths.add("fonts/" + file2);
                        }
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                FontAdapter fontAdapter = new FontAdapter(this, this.fontPaths);
                this.fontRecycler.setAdapter(fontAdapter);
                RecyclerView recyclerView2 = this.fontRecycler;
                // Taps on a font go through RecyclerTouchListener to FontTouchCallback, which is
                // constructed with this activity.
                recyclerView2.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView2, new FontTouchCallback(this)));
                this.t10 = (TextView) dialog.findViewById(R.id.t10);
                // Each of the ten size labels gets its own listener class, constructed with this
                // activity.
                this.t10.setOnClickListener(new TextSize10Listener(this));
                this.t15 = (TextView) dialog.findViewById(R.id.t15);
                this.t15.setOnClickListener(new TextSize15Listener(this));
                this.t20 = (TextView) dialog.findViewById(R.id.t20);
                this.t20.setOnClickListener(new TextSize20Listener(this));
                this.t25 = (TextView) dialog.findViewById(R.id.t25);
                this.t25.setOnClickListener(new TextSize25Listener(this));
                this.t30 = (TextView) dialog.findViewById(R.id.t30);
                this.t30.setOnClickListener(new TextSize30Listener(this));
                this.t35 = (TextView) dialog.findViewById(R.id.t35);
                this.t35.setOnClickListener(new TextSize35Listener(this));
                this.t40 = (TextView) dialog.findViewById(R.id.t40);
                this.t40.setOnClickListener(new TextSize40Listener(this));
                this.t45 = (TextView) dialog.findViewById(R.id.t45);
                this.t45.setOnClickListener(new TextSize45Listener(this));
                this.t50 = (TextView) dialog.findViewById(R.id.t50);
                this.t50.setOnClickListener(new TextSize50Listener(this));
                this.t55 = (TextView) dialog.findViewById(R.id.t55);
                this.t55.setOnClickListener(new TextSize55Listener(this));
                this.fontButton.setOnClickListener(new FontButtonListener(this));
                this.sizeButton.setOnClickListener(new SizeButtonListener(this));
                this.colorButton.setOnClickListener(new ColorButtonListener(this));
                this.enterTextView = (TextView) dialog.findViewById(R.id.tvEnterText);
                // The watcher is constructed with this activity and runs on every edit made in the
                // text field.
                this.enterTextField.addTextChangedListener(new EnterTextWatcher(this));
                ((ImageView) dialog.findViewById(R.id.ivDoneForEnterText)).setOnClickListener(new DoneButtonListener(this, dialog));
                dialog.show();
                return;
            default:
                // Each matrix case replaces the filter on imageView, so effects do not stack. The
                // filter belongs to the view, not to PathConstants.editBitmap, so the adjust
                // screen still receives the unfiltered bitmap.
                switch (v.getId()) {
                    case R.id.ef1:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.213F, 0.715F, 0.072F,
                                0.0F, 0.0F, 0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                        return;
                    case R.id.ef2:
                        ImageFilters.apply(imageView);
                        return;
                    case R.id.ef3:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.8f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                        return;
                    case R.id.ef4:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{3.2f, 0.0f, 0.0f, 0.0f, -280.5f, 0.0f, 3.2f, 0.0f, 0.0f, -280.5f, 0.0f, 0.0f, 3.2f, 0.0f, -280.5f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                        return;
                    case R.id.ef5:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5f, 0.0f, 0.0f, 0.0f, -63.75f, 0.0f, 1.5f, 0.0f, 0.0f, -63.75f, 0.0f, 0.0f, 1.5F, 0.0F, -63.75f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                        return;
                    case R.id.ef6:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f}));
                        return;
                    case R.id.ef7:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1f, 0.0f, -0.1f, -0.1f, -0.1f, 0, 1}));
                        return;
                    case R.id.ef8:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 60.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60.0F, 0.0F, 0.0F, 0.0F, 0.0F, 90.0F, -0.213F, -0.715F, -0.072F, 0.0F, 255.0F}));
                        return;
                    case R.id.ef9:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
                        return;
                    case R.id.ef10:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, 0.213F, 0.715F, 0.072F, 0.0F, 255.0F}));
                        return;
                    case R.id.ef11:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, -0.213F, -0.715F, -0.072F, 0.0F, 255.0F}));
                        return;
                    case R.id.ef12:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 90.0F, 0.213F, 0.715F, 0.072F, 0.0F, 255.0F}));
                        return;
                    case R.id.ef13:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F}));
                        return;
                    case R.id.ef14:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.390625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1640625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.6796875F, 0.0F}));
                        return;
                    case R.id.ef15:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5234375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.203125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.015625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.28125F, 0.0F}));
                        return;
                    case R.id.ef16:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0390625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.3671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.4921875F, 0.0F}));
                        return;
                    case R.id.ef17:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.565625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5234375F, 0.0F}));
                        return;
                    case R.id.ef18:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.9609375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.6171875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.40625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.8046875F, 0.0F}));
                        return;
                    case R.id.ef19:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.7109375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.34375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.35625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.9921875F, 0.0F}));
                        return;
                    case R.id.ef20:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0703125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.25F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.140625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.4140625F, 0.0F}));
                        return;
                    case R.id.ef21:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7265625F, 0.0F}));
                        return;
                    case R.id.ef22:
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.8671875F, 0.0F}));
                        return;
                    case R.id.ef_original:
                        // The identity matrix leaves every channel unchanged, which undoes any
                        // earlier effect on the main image.
                        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f}));
                        return;
                    // Ids that none of the cases above handle are ignored.
                    default:
                        return;
                }
        }
    }

    /**
     * Builds an Appnext interstitial config and adds it to a Google Mobile Ads request as network
     * extras for the Appnext custom event. It then starts an asynchronous load whose result goes
     * to InterstitialListener, which is constructed with this activity. It is called from onCreate
     * and again after each dismissed interstitial.
     */
    public final void loadInterstitialAd() {

        InterstitialConfig interstitialExtras = new InterstitialConfig();
        // A hex RGB color string used as the button color in the config.
        interstitialExtras.setButtonColor("#6AB344");
        interstitialExtras.setPostback("Your_Postback_Params");
        interstitialExtras.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure,Music,Productivity");
        interstitialExtras.setSkipText("Skip");
        interstitialExtras.setMute(false);
        interstitialExtras.setAutoPlay(true);
        interstitialExtras.setCreativeType("managed");
        interstitialExtras.setOrientation("not_set");
        Bundle bundle = new Bundle();
        bundle.putSerializable("AppnextConfiguration", interstitialExtras);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AppnextAdMobCustomEventInterstitial.class, bundle);
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialListener(this));
    }

    /**
     * Handles taps in the overlay list. It decodes the chosen overlay into overlayImage, makes the
     * shared alpha slider visible and moves the slider to 15.
     */
    public class OverlayItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Asks the adapter to redraw its rows. No selected position is stored by this
            // listener.
            overlayAdapter.notifyDataSetChanged();
            // The tapped position is used directly as an index into overlayItems. Each tap
            // decodes the full resource again.
            overlayImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), DSLRCamera_Edit_activity.this.overlayItems.get(position).imageResId));
            alphaSeekBar.setVisibility(View.VISIBLE);
            // Each tap attaches a new listener, which replaces the one from the previous tap.
            alphaSeekBar.setOnSeekBarChangeListener(new OverlayAlphaListener());
            // setProgress calls onProgressChanged only when the value changes, so the alpha is set
            // to 37 here unless the bar was already at 15. In that case overlayImage keeps the
            // alpha it already had.
            alphaSeekBar.setProgress(15);
        }

        /**
         * Maps the slider position to overlayImage's alpha. Only onProgressChanged does anything.
         */
        public class OverlayAlphaListener implements SeekBar.OnSeekBarChangeListener {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // ImageView.setAlpha(int) expects 0 to 255. A progress of 15 gives 37 because the
                // cast drops the .5, and a progress of 102 gives 255.
                overlayImage.setAlpha((int) (progress * 2.5d));
            }
        }
    }

    /**
     * Handles taps in the frame list by decoding the tapped frame drawable into frameImage. Unlike
     * overlays, frames have no alpha control.
     */
    public class FrameItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            DSLRCamera_Edit_activity.this.frameAdapter.notifyDataSetChanged();
            // The tapped position indexes frameItems directly, so the list order set in onCreate
            // decides which frame a thumbnail shows.
            frameImage.setImageBitmap(BitmapFactory.decodeResource(DSLRCamera_Edit_activity.this.getResources(), DSLRCamera_Edit_activity.this.frameItems.get(position).imageResId));
        }
    }

    /**
     * Opens the first screen without finishing this activity, so the editor stays on the back
     * stack beneath it.
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DSLRCamera_Edit_activity<?> activity = DSLRCamera_Edit_activity.this;
            activity.startActivity(new Intent(activity, DSLRCamera_First_Screen_Activity.class));
        }
    }

    public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
    }


    /**
     * Turns raw touches on a RecyclerView into single-tap and long-press callbacks that carry the
     * adapter position of the touched child. A GestureDetector decides what counts as a tap or a
     * long press.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        public TouchCallback callback;
        public GestureDetector gestureDetector;

        /**
         * The position is the child's adapter position, or -1 when the child has no view holder or
         * no current adapter position.
         */
        public interface TouchCallback {
            void onItemSingleTap(View view, int i);

            void onItemLongPress(View view, int i);

        }

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final TouchCallback callback) {
            this.callback = callback;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The event passed here is the original down event, so the child is looked up
                    // at the point where the press started.
                    View childViewUnder = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childViewUnder != null && callback != null) {
                        TouchCallback touchCallback = callback;
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childViewUnder);
                        touchCallback.onItemLongPress(childViewUnder, holder != null ? holder.getAdapterPosition() : -1);
                    }
                }
            });
        }

        // Reports a single tap on a child view to the callback; never consumes the event
        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childViewUnder = view.findChildViewUnder(e.getX(), e.getY());
            // The detector receives the event only while a child is under the finger and a
            // callback is set. A tap is reported when the detector returns true, which happens on
            // the up event of a single tap.
            if (!(childViewUnder == null || callback == null || !gestureDetector.onTouchEvent(e))) {
                TouchCallback touchCallback = callback;
                RecyclerView.ViewHolder holder = view.getChildViewHolder(childViewUnder);
                // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while an
                // adapter update has not yet been laid out, so callbacks may receive -1.
                touchCallback.onItemSingleTap(childViewUnder, holder != null ? holder.getAdapterPosition() : -1);
            }
            // Returning false leaves the gesture to the RecyclerView, so scrolling still works and
            // every later event of the gesture still passes through this method.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // The Unity banner that replaced a failed one goes with the screen too.
        if (bottomBannerAd != null) {
            bottomBannerAd.destroy();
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
