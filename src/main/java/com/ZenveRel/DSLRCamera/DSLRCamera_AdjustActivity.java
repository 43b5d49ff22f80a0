/*
 * Lets the user adjust the colours of the bitmap held in the static PathConstants.currentBitmap
 * field, then writes a snapshot of the result back to that same field. onCreate reads the bitmap,
 * sets the range and default of every bar, fills the shared colour-temperature table and, when a
 * network is up, loads a banner ad that falls back to a Unity banner. The tool rows go through
 * onClick, which highlights one tool and shows its panel. Moving a bar re-renders the whole chain
 * from the unedited source into finalBitmap, while the temperature bar only sets a colour filter
 * on the displayed view. Next captures the main frame as drawn and finishes; Back finishes without
 * writing anything.
 */
package com.ZenveRel.DSLRCamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appnext.banners.BannerAdRequest;
import com.appnext.sdk.adapters.admob.banners.AppnextAdMobBannerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import unnamed.BaseActivity;
import unnamed.ColorTable;
import unnamed.PathConstants;

/**
 * Adjustment screen for the bitmap in PathConstants.currentBitmap. Saturation, hue, vibrance,
 * brightness, contrast, glow and RGB bars all re-render through FilterChangeListener, and
 * temperature has its own listener.
 */
public class DSLRCamera_AdjustActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The icon, label and panel fields come in matched sets, one per tool. onClick turns one set
     * yellow and visible, and resetIconColors and hidePanels first return every set to white and
     * GONE.
     */
    public ImageView brightIcon;
    public LinearLayout brightPanel;
    /**
     * Holds the matrix built from the brightness and contrast bars in the last render; each render
     * replaces it with a new one.
     */
    public ColorMatrix contrastMatrix;
    public SeekBar contrastBar;
    public ImageView contrastIcon;
    public LinearLayout contrastPanel;
    public ImageView glowIcon;
    public LinearLayout glowPanel;
    public ImageView hueIcon;
    public LinearLayout huePanel;
    /**
     * Product of the saturation, hue and vibrance matrices from the last render, applied to
     * sourceBitmap as the first stage of the chain.
     */
    public ColorMatrix hueSatMatrix;
    public ImageView lightnessIcon;
    public LinearLayout lightnessPanel;
    public ImageView rgbIcon;
    public LinearLayout rgbPanel;
    public ImageView saturationIcon;
    public LinearLayout saturationPanel;
    /**
     * Per-channel scale taken from the selected temperature entry. It is set on the ImageView as a
     * filter and is never drawn into any bitmap.
     */
    public ColorMatrix temperatureMatrix;
    /**
     * Position in PathConstants.colorEntries chosen by the last temperature change, 0 to 36 for
     * bar values 0 to 100.
     */
    public int tempIndex;
    public ImageView tempIcon;
    public LinearLayout tempPanel;
    public ImageView vibranceIcon;
    public LinearLayout vibrancePanel;
    /**
     * Both fields end up holding the same object as PathConstants.currentBitmap in onCreate. The
     * render chain only reads sourceBitmap and draws into newly created bitmaps, so every render
     * starts again from the unedited input.
     */
    public Bitmap originalBitmap;
    public Bitmap sourceBitmap;
    /**
     * Stage outputs of the last render, in order: after saturation, hue and vibrance; after
     * brightness and contrast; after glow; after RGB and lightness. Each is a fresh allocation on
     * every render, and finalBitmap is the one put on screen.
     */
    public Bitmap hueBitmap;
    public Bitmap contrastBitmap;
    public Bitmap glowBitmap;
    public Bitmap finalBitmap;
    /**
     * originalImage shows the working result and carries the temperature filter. compareImage
     * holds the unedited bitmap and is made visible only while the compare button is held down.
     */
    public ImageView originalImage;
    public ImageView compareImage;
    public TextView brightLabel;
    public TextView contrastLabel;
    public TextView glowLabel;
    public TextView hueLabel;
    public TextView lightnessLabel;
    public TextView rgbLabel;
    public TextView saturationLabel;
    public TextView tempLabel;
    public TextView vibranceLabel;
    /**
     * listPanel is the area that slides up when a tool is chosen; mainFrame is the view whose
     * drawing Next captures as the result.
     */
    public FrameLayout listPanel;
    public FrameLayout mainFrame;
    public SeekBar saturationBar;
    public SeekBar brightBar;
    public SeekBar hueBar;
    public SeekBar tempBar;
    public SeekBar glowBar;
    public SeekBar lightBar;
    public SeekBar vibranceBar;
    public SeekBar redBar;
    public SeekBar blueBar;
    public SeekBar greenBar;
    /**
     * Last red and green bar values read by a render, each 0 to 512 with 255 as neutral; the blue
     * value stays local to the listener.
     */
    public int redValue;
    public int greenValue;

    /**
     * Created only inside the ad failure callback, so it stays null unless the AdMob banner failed
     * to load; onDestroy checks it before use.
     */
    public BannerView bannerView;

    /**
     * Stays null when no connected network was found in onCreate, which is why onPause, onResume
     * and onDestroy test it before calling into it.
     */
    public AdView adView;

    public LinearLayout bannerContainer;
    public RelativeLayout dataLayout;
    /**
     * Carries the Appnext banner request to AdMob as network extras registered for the Appnext
     * adapter class.
     */
    public Bundle adExtras;
    /**
     * Row-major 4x5 identity colour matrix. Each render overwrites only the offsets at indexes 4,
     * 9 and 14 with the lightness shift, so the scale entries stay at one and the same array is
     * reused on every render.
     */
    public float[] lightMatrixValues = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    /**
     * Holds no state of its own. Each callback reads all ten bars it is attached to afresh, so one
     * type serves them all and which bar moved makes no difference to the result.
     */
    public class FilterChangeListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Private, yet onCreate can still call it, because an enclosing class may reach the
         * private members of its inner classes.
         */
        private FilterChangeListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
            // Read first but used only by the vibrance stage further down; the bar runs 0 to 10.
            int progress = vibranceBar.getProgress();
            // The matrix is rebuilt from scratch on every change, and the whole chain starts again
            // from sourceBitmap, so slider positions never compound with earlier renders. The
            // order is saturation, hue and vibrance, then brightness with contrast, then glow,
            // then RGB, then lightness. Each stage reads the bitmap the previous stage wrote.
            DSLRCamera_AdjustActivity.this.hueSatMatrix = new ColorMatrix();
            // The saturation bar runs 0 to 475. Adding 18 and dividing by 256 gives a factor from
            // about 0.07 to about 1.93, and the default of 237 gives 255/256, about 0.996.
            // setSaturation resets the matrix before writing, so it has to come before the hue and
            // vibrance postConcat calls.
            DSLRCamera_AdjustActivity.this.hueSatMatrix.setSaturation((DSLRCamera_AdjustActivity.this.saturationBar.getProgress() + 18) / 256.0f);
            // hue rotation angle in radians, clamped to +/-180 degrees around the bar's centre
            float hueAngle = Math.min(180.0f, Math.max(-180.0f, DSLRCamera_AdjustActivity.this.hueBar.getProgress() - 225)) / 180.0f * (float) Math.PI;
            // The bar's 0 to 450 minus 225 gives -225 to 225 before clamping, so positions 0 to 45
            // all land on -180 degrees and 405 to 450 on 180. At the default of 225 the angle is
            // exactly zero and the rotation is skipped; with cos 1 and sin 0 the matrix would be
            // identity anyway.
            if (hueAngle != 0.0f) {
                double angle = hueAngle;
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                // Shared terms of the rotation: greenBase, blueBase and redBase are the luminance
                // weights 0.715, 0.072 and 0.213 times one minus cos, and each appears in the
                // column of its own input channel in the rows of the other two outputs.
                float greenBase = cos * -0.715f + 0.715f;
                float blueBase = -0.072f * cos + 0.072f;
                float redBase = cos * -0.213f + 0.213f;
                // Rotates colours around the grey axis with those weights. postConcat applies it
                // after the saturation matrix the object already holds. The alpha row and every
                // offset stay at identity, so transparency is untouched.
                DSLRCamera_AdjustActivity.this.hueSatMatrix.postConcat(new ColorMatrix(new float[]{-0.213f * sin + (0.787f * cos + 0.213f),
                        -0.715f * sin + greenBase, sin * 0.928f + blueBase, 0.0f, 0.0f, 0.143f * sin + redBase,
                        0.14f * sin + (0.28500003f * cos + 0.715f), -0.283f * sin + blueBase, 0.0f, 0.0f, -0.787f * sin + redBase,
                        0.715f * sin + greenBase, sin * 0.072f + (cos * 0.928f + 0.072f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
            }
            // At the default vibrance of 1, shift is -0.01 and inverse is 0, so all three weights
            // are zero and the matrix below is identity. At 2, shift is -0.02 and inverse is -1,
            // so the red weight is about 0.006, spread across the red output row with 2 added on
            // its diagonal.
            float vibrance = progress;
            float shift = 1.0f - ((vibrance / 100.0f) + 1.0f);
            float inverse = 1.0f - vibrance;
            float redWeight = 0.2999f * shift * inverse;
            float greenWeight = 0.587f * shift * inverse;
            float blueWeight = inverse * shift * 0.114f;
            // Appended after the hue rotation, so vibrance acts on the already rotated colours;
            // its alpha row and offsets are identity.
            DSLRCamera_AdjustActivity.this.hueSatMatrix.postConcat(new ColorMatrix(new float[]{redWeight + vibrance, redWeight, redWeight, 0.0f, 0.0f,
                    greenWeight, greenWeight + vibrance, greenWeight, 0.0f, 0.0f, blueWeight, blueWeight, vibrance + blueWeight, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
            // Each stage draws into a scratch bitmap and then copies that through an identity
            // matrix into the field, the last one through the lightness matrix. One slider change
            // therefore allocates eight bitmaps the size of the source, and the cost grows with image size.
            Bitmap createBitmap = Bitmap.createBitmap(DSLRCamera_AdjustActivity.this.sourceBitmap.getWidth(), DSLRCamera_AdjustActivity.this.sourceBitmap.getHeight(), DSLRCamera_AdjustActivity.this.sourceBitmap.getConfig());
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(DSLRCamera_AdjustActivity.this.hueSatMatrix));
            canvas.drawBitmap(DSLRCamera_AdjustActivity.this.sourceBitmap, 0.0f, 0.0f, paint);
            DSLRCamera_AdjustActivity.this.hueBitmap = Bitmap.createBitmap(DSLRCamera_AdjustActivity.this.sourceBitmap.getWidth(), DSLRCamera_AdjustActivity.this.sourceBitmap.getHeight(), DSLRCamera_AdjustActivity.this.sourceBitmap.getConfig());
            Canvas canvas3 = new Canvas(DSLRCamera_AdjustActivity.this.hueBitmap);
            ColorMatrix colorMatrix = new ColorMatrix();
            Paint paint3 = new Paint();
            paint3.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            canvas3.drawBitmap(createBitmap, 0.0f, 0.0f, paint3);
            // The brightness bar's 0 to 130 minus 65 gives an offset of -65 to 65, added to red,
            // green and blue in 0 to 255 units; the default of 65 adds nothing.
            float progress2 = DSLRCamera_AdjustActivity.this.brightBar.getProgress() - 65.0f;
            // The contrast bar's 0 to 100 gives a scale of 1.0 to 2.0 on each colour channel. The
            // scale is applied first and the brightness offset added after, and results are
            // clamped to 0 to 255, so at 50 a channel value of 100 becomes 150 and 200 becomes
            // 255.
            float progress3 = (DSLRCamera_AdjustActivity.this.contrastBar.getProgress() / 100.0f) + 1.0f;
            DSLRCamera_AdjustActivity.this.contrastMatrix = new ColorMatrix(new float[]{progress3, 0.0f, 0.0f, 0.0f, progress2, 0.0f, progress3, 0.0f, 0.0f, progress2, 0.0f, 0.0f, progress3, 0.0f, progress2, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            Bitmap createBitmap2 = Bitmap.createBitmap(DSLRCamera_AdjustActivity.this.hueBitmap.getWidth(), DSLRCamera_AdjustActivity.this.hueBitmap.getHeight(), DSLRCamera_AdjustActivity.this.hueBitmap.getConfig());
            Canvas canvas4 = new Canvas(createBitmap2);
            Paint paint4 = new Paint();
            paint4.setColorFilter(new ColorMatrixColorFilter(DSLRCamera_AdjustActivity.this.contrastMatrix));
            canvas4.drawBitmap(DSLRCamera_AdjustActivity.this.hueBitmap, 0.0f, 0.0f, paint4);
            DSLRCamera_AdjustActivity.this.contrastBitmap = Bitmap.createBitmap(DSLRCamera_AdjustActivity.this.hueBitmap.getWidth(), DSLRCamera_AdjustActivity.this.hueBitmap.getHeight(), DSLRCamera_AdjustActivity.this.hueBitmap.getConfig());
            Canvas canvas5 = new Canvas(DSLRCamera_AdjustActivity.this.contrastBitmap);
            ColorMatrix colorMatrix2 = new ColorMatrix();
            Paint paint5 = new Paint();
            paint5.setColorFilter(new ColorMatrixColorFilter(colorMatrix2));
            canvas5.drawBitmap(createBitmap2, 0.0f, 0.0f, paint5);
            // The glow bar's 0 to 50 plus 250, divided by 255, scales the colour channels by about
            // 0.980 at the default of 0 and up to about 1.176 at 50; alpha keeps a scale of one.
            int progress4 = DSLRCamera_AdjustActivity.this.glowBar.getProgress() + 250;
            ColorMatrix colorMatrix3 = new ColorMatrix();
            float glowScale = progress4 / 255.0f;
            colorMatrix3.set(new float[]{glowScale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, glowScale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, glowScale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            Bitmap createBitmap3 = Bitmap.createBitmap(DSLRCamera_AdjustActivity.this.contrastBitmap.getWidth(), DSLRCamera_AdjustActivity.this.contrastBitmap.getHeight(), DSLRCamera_AdjustActivity.this.contrastBitmap.getConfig());
            Canvas canvas6 = new Canvas(createBitmap3);
            Paint paint6 = new Paint();
            paint6.setColorFilter(new ColorMatrixColorFilter(colorMatrix3));
            canvas6.drawBitmap(DSLRCamera_AdjustActivity.this.contrastBitmap, 0.0f, 0.0f, paint6);
            DSLRCamera_AdjustActivity.this.glowBitmap = Bitmap.createBitmap(DSLRCamera_AdjustActivity.this.contrastBitmap.getWidth(), DSLRCamera_AdjustActivity.this.contrastBitmap.getHeight(), DSLRCamera_AdjustActivity.this.contrastBitmap.getConfig());
            Canvas canvas7 = new Canvas(DSLRCamera_AdjustActivity.this.glowBitmap);
            ColorMatrix colorMatrix4 = new ColorMatrix();
            Paint paint7 = new Paint();
            paint7.setColorFilter(new ColorMatrixColorFilter(colorMatrix4));
            canvas7.drawBitmap(createBitmap3, 0.0f, 0.0f, paint7);
            // The lightness bar's 0 to 400 minus 200 gives an offset of -200 to 200 for each
            // colour channel, zero at the default of 200. It is written into the shared array here
            // but only applied last, when the final copy is drawn.
            float progress5 = (DSLRCamera_AdjustActivity.this.lightBar.getProgress() + 100) - 300;
            float[] lightValues = DSLRCamera_AdjustActivity.this.lightMatrixValues;
            lightValues[4] = progress5;
            lightValues[9] = progress5;
            lightValues[14] = progress5;
            DSLRCamera_AdjustActivity.this.redValue = DSLRCamera_AdjustActivity.this.redBar.getProgress();
            DSLRCamera_AdjustActivity.this.greenValue = DSLRCamera_AdjustActivity.this.greenBar.getProgress();
            int progress6 = DSLRCamera_AdjustActivity.this.blueBar.getProgress();
            // Packs the three bars into one ARGB multiply colour with alpha fixed at 0xFF. At the
            // defaults of 255 each, the sum is -16777216 + 16711680 + 65280 + 255 = -1, which is
            // 0xFFFFFFFF. That multiplies every channel by one and leaves the image unchanged.
            // Each channel byte holds at most 255; what a bar holds above that is added instead.
            int lightingColor = (-16777216) + (Math.min(DSLRCamera_AdjustActivity.this.redValue, 255) * 65536) + (Math.min(DSLRCamera_AdjustActivity.this.greenValue, 255) * 256) + Math.min(progress6, 255);
            // The add colour carries whatever red and green hold above 255, capped at 255, with
            // zero alpha. For a red bar of 300 the multiply byte is 255 and the add byte 45, so
            // red gains 45 after the multiply; for 128 the multiply byte is 128, which roughly
            // halves red, and nothing is added. For blue the lower limit is one instead of zero.
            int addColor = (Math.min(Math.max(DSLRCamera_AdjustActivity.this.redValue - 255, 0), 255) * 65536) + (Math.min(Math.max(DSLRCamera_AdjustActivity.this.greenValue - 255, 0), 255) * 256) + Math.min(Math.max(progress6 - 254, 1), 255);
            Bitmap createBitmap4 = Bitmap.createBitmap(DSLRCamera_AdjustActivity.this.glowBitmap.getWidth(), DSLRCamera_AdjustActivity.this.glowBitmap.getHeight(), DSLRCamera_AdjustActivity.this.glowBitmap.getConfig());
            Canvas canvas8 = new Canvas(createBitmap4);
            Paint paint8 = new Paint();
            // At the defaults the add colour is 1, 0x000001, so on top of the multiply it adds one
            // step to the blue channel only.
            paint8.setColorFilter(new LightingColorFilter(lightingColor, addColor));
            canvas8.drawBitmap(DSLRCamera_AdjustActivity.this.glowBitmap, 0.0f, 0.0f, paint8);
            // finalBitmap receives the RGB result passed through the lightness matrix, so
            // lightness always comes after the RGB lighting filter.
            DSLRCamera_AdjustActivity.this.finalBitmap = Bitmap.createBitmap(DSLRCamera_AdjustActivity.this.glowBitmap.getWidth(), DSLRCamera_AdjustActivity.this.glowBitmap.getHeight(), DSLRCamera_AdjustActivity.this.glowBitmap.getConfig());
            Canvas canvas9 = new Canvas(DSLRCamera_AdjustActivity.this.finalBitmap);
            ColorMatrix colorMatrix5 = new ColorMatrix(DSLRCamera_AdjustActivity.this.lightMatrixValues);
            Paint paint9 = new Paint();
            paint9.setColorFilter(new ColorMatrixColorFilter(colorMatrix5));
            canvas9.drawBitmap(createBitmap4, 0.0f, 0.0f, paint9);
            // Only finalBitmap is shown. The temperature filter already set on this view stays in
            // place over the new bitmap.
            DSLRCamera_AdjustActivity.this.originalImage.setImageBitmap(DSLRCamera_AdjustActivity.this.finalBitmap);
        }

        /**
         * Nothing happens when tracking starts or stops; rendering runs on every progress change,
         * including each step while dragging.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Hidden panels are GONE, so they take no layout space.
     */
    public final void hidePanels() {
        // Hides all nine panels, so the caller can then make exactly one visible.
        this.huePanel.setVisibility(View.GONE);
        this.saturationPanel.setVisibility(View.GONE);
        this.brightPanel.setVisibility(View.GONE);
        this.contrastPanel.setVisibility(View.GONE);
        this.tempPanel.setVisibility(View.GONE);
        this.glowPanel.setVisibility(View.GONE);
        this.lightnessPanel.setVisibility(View.GONE);
        this.vibrancePanel.setVisibility(View.GONE);
        this.rgbPanel.setVisibility(View.GONE);
    }

    /**
     * Sets all nine icons and all nine labels to white. onClick calls this before turning the
     * chosen tool yellow, and onCreate calls it last so that no tool starts out highlighted.
     */
    public final void resetIconColors() {
        this.rgbIcon.setColorFilter(getResources().getColor(R.color.white));
        this.hueIcon.setColorFilter(getResources().getColor(R.color.white));
        this.saturationIcon.setColorFilter(getResources().getColor(R.color.white));
        this.brightIcon.setColorFilter(getResources().getColor(R.color.white));
        this.contrastIcon.setColorFilter(getResources().getColor(R.color.white));
        this.tempIcon.setColorFilter(getResources().getColor(R.color.white));
        this.glowIcon.setColorFilter(getResources().getColor(R.color.white));
        this.vibranceIcon.setColorFilter(getResources().getColor(R.color.white));
        this.lightnessIcon.setColorFilter(getResources().getColor(R.color.white));
        this.hueLabel.setTextColor(getResources().getColor(R.color.white));
        this.rgbLabel.setTextColor(getResources().getColor(R.color.white));
        this.saturationLabel.setTextColor(getResources().getColor(R.color.white));
        this.brightLabel.setTextColor(getResources().getColor(R.color.white));
        this.contrastLabel.setTextColor(getResources().getColor(R.color.white));
        this.tempLabel.setTextColor(getResources().getColor(R.color.white));
        this.glowLabel.setTextColor(getResources().getColor(R.color.white));
        this.lightnessLabel.setTextColor(getResources().getColor(R.color.white));
        this.vibranceLabel.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * compareImage was given the unedited bitmap in onCreate, so holding this button shows the
     * input without any edits.
     */
    public class CompareTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The unedited image is shown while the compare button is held and hidden on release;
            // other actions are not consumed.
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    return false;
                }
                DSLRCamera_AdjustActivity.this.compareImage.setVisibility(View.GONE);
                return true;
            }
            DSLRCamera_AdjustActivity.this.compareImage.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        // Created on every click but used only by the tool cases: it moves the panel from 200
        // pixels below its place up to that place.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        switch (view.getId()) {
            // Back leaves PathConstants.currentBitmap as it was, so the adjustments are dropped.
            case R.id.adjust_Back:
                finish();
                return;
            case R.id.adjust_Next:
                // Captures the frame at its on-screen pixel size, not at the source bitmap's size,
                // by drawing its view tree into an ARGB_8888 bitmap, so colour filters set on its
                // child views are part of the result. The frame must already be laid out, because
                // createBitmap throws on a zero width or height.
                Bitmap createBitmap = Bitmap.createBitmap(this.mainFrame.getWidth(), this.mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                this.mainFrame.draw(new Canvas(createBitmap));
                // Overwrites the static field this screen read in onCreate, so whoever reads it
                // next gets the adjusted image.
                PathConstants.currentBitmap = createBitmap;
                finish();
                return;
            // The tool rows are handled in a nested switch. Each case repeats the same steps:
            // reset colours, highlight one icon and label, hide all panels, show one, and slide
            // the panel area in.
            default:
                switch (view.getId()) {
                    case R.id.lll_Br:
                        resetIconColors();
                        this.brightIcon.setColorFilter(getResources().getColor(R.color.yellow));
                        this.brightLabel.setTextColor(getResources().getColor(R.color.yellow));
                        hidePanels();
                        this.brightPanel.setVisibility(View.VISIBLE);
                        // setFillAfter keeps the end state once the 500 ms animation finishes,
                        // which here is the panel's own place.
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        this.listPanel.setBackgroundColor(getResources().getColor(R.color.blckltans));
                        this.listPanel.startAnimation(translateAnimation);
                        return;
                    case R.id.lll_Cont:
                        resetIconColors();
                        this.contrastIcon.setColorFilter(getResources().getColor(R.color.yellow));
                        this.contrastLabel.setTextColor(getResources().getColor(R.color.yellow));
                        hidePanels();
                        this.contrastPanel.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        this.listPanel.setBackgroundColor(getResources().getColor(R.color.blckltans));
                        this.listPanel.startAnimation(translateAnimation);
                        return;
                    case R.id.lll_Glow:
                        resetIconColors();
                        this.glowIcon.setColorFilter(getResources().getColor(R.color.yellow));
                        this.glowLabel.setTextColor(getResources().getColor(R.color.yellow));
                        hidePanels();
                        this.glowPanel.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        this.listPanel.setBackgroundColor(getResources().getColor(R.color.blckltans));
                        this.listPanel.startAnimation(translateAnimation);
                        return;
                    case R.id.lll_Hue:
                        resetIconColors();
                        this.hueIcon.setColorFilter(getResources().getColor(R.color.yellow));
                        this.hueLabel.setTextColor(getResources().getColor(R.color.yellow));
                        hidePanels();
                        this.huePanel.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        this.listPanel.setBackgroundColor(getResources().getColor(R.color.blckltans));
                        this.listPanel.startAnimation(translateAnimation);
                        return;
                    case R.id.lll_Lightness:
                        resetIconColors();
                        this.lightnessIcon.setColorFilter(getResources().getColor(R.color.yellow));
                        this.lightnessLabel.setTextColor(getResources().getColor(R.color.yellow));
                        hidePanels();
                        this.lightnessPanel.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        this.listPanel.setBackgroundColor(getResources().getColor(R.color.blckltans));
                        this.listPanel.startAnimation(translateAnimation);
                        return;
                    case R.id.lll_RGB:
                        resetIconColors();
                        this.rgbIcon.setColorFilter(getResources().getColor(R.color.yellow));
                        this.rgbLabel.setTextColor(getResources().getColor(R.color.yellow));
                        hidePanels();
                        this.rgbPanel.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        this.listPanel.setBackgroundColor(getResources().getColor(R.color.blckltans));
                        this.listPanel.startAnimation(translateAnimation);
                        return;
                    case R.id.lll_Sat:
                        resetIconColors();
                        this.saturationIcon.setColorFilter(getResources().getColor(R.color.yellow));
                        this.saturationLabel.setTextColor(getResources().getColor(R.color.yellow));
                        hidePanels();
                        this.saturationPanel.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        this.listPanel.setBackgroundColor(getResources().getColor(R.color.blckltans));
                        this.listPanel.startAnimation(translateAnimation);
                        return;
                    case R.id.lll_Temp:
                        resetIconColors();
                        this.tempIcon.setColorFilter(getResources().getColor(R.color.yellow));
                        this.tempLabel.setTextColor(getResources().getColor(R.color.yellow));
                        hidePanels();
                        this.tempPanel.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        this.listPanel.setBackgroundColor(getResources().getColor(R.color.blckltans));
                        this.listPanel.startAnimation(translateAnimation);
                        return;
                    case R.id.lll_Vibrance:
                        resetIconColors();
                        this.vibranceIcon.setColorFilter(getResources().getColor(R.color.yellow));
                        this.vibranceLabel.setTextColor(getResources().getColor(R.color.yellow));
                        hidePanels();
                        this.vibrancePanel.setVisibility(View.VISIBLE);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        this.listPanel.setBackgroundColor(getResources().getColor(R.color.blckltans));
                        this.listPanel.startAnimation(translateAnimation);
                        return;
                    // Any other id falls through without any effect.
                    default:
                        return;
                }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dslrcamera_activity_adjust);
        adExtras = new Bundle();
        dataLayout = (RelativeLayout) findViewById(R.id.linerdata);
        bannerContainer = (LinearLayout) findViewById(R.id.bottomBanner);
        // The ad row is shown and an AdView created only when an active network exists and is
        // connected or connecting; otherwise the row is GONE and adView stays null.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            dataLayout.setVisibility(View.VISIBLE);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

            // The Appnext request is stored in the extras bundle that is registered for the
            // Appnext adapter class below.
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerAdRequest.setCategories("Photography, Puzzle,Tools,Lifestyle,Weather,Action,Adventure");
            bannerAdRequest.setPostback("Postback string");
            adExtras.putSerializable("AppNextBannerAdRequestKey", bannerAdRequest);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AppnextAdMobBannerAdapter.class, adExtras);
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
            bannerContainer.addView(adView);

            // falls back to a Unity banner when the ad fails to load
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Logs the error, then swaps the AdMob view in the container for a 320 by 50
                    // Unity banner. adView keeps its reference, so it is still paused, resumed and
                    // destroyed with the screen.
                    Log.e("#faill", adError.getMessage());
                    bannerContainer.removeAllViews();
                    bannerView = new BannerView(DSLRCamera_AdjustActivity.this, getString(R.string.banner_id), new UnityBannerSize(320, 50));
                    bannerContainer.addView(bannerView);
                    bannerView.load();
                }
            });
        } else {
            dataLayout.setVisibility(View.GONE);
        }
        // Both fields reference the same bitmap. Nothing here draws into it, so the compare view
        // keeps showing the input.
        originalBitmap = PathConstants.currentBitmap;
        sourceBitmap = PathConstants.currentBitmap;
        ((ImageView) findViewById(R.id.adjust_Back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.adjust_Next)).setOnClickListener(this);
        this.mainFrame = (FrameLayout) findViewById(R.id.adjust_fl_Main);
        this.originalImage = (ImageView) findViewById(R.id.adjust_iv_Original_Image);
        this.originalImage.setImageBitmap(this.originalBitmap);
        this.compareImage = (ImageView) findViewById(R.id.adjust_iv_CompareImage);
        this.compareImage.setImageBitmap(PathConstants.currentBitmap);
        ((ImageView) findViewById(R.id.adjust_iv_Compare)).setOnTouchListener(new CompareTouchListener());
        this.listPanel = (FrameLayout) findViewById(R.id.fl_ListPanel);
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.adjust_ll_Footer);
        // Each tool row sends its click to onClick, which tells them apart by view id.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lll_Hue);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.lll_Sat);
        LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.lll_Br);
        LinearLayout linearLayout4 = (LinearLayout) findViewById(R.id.lll_Cont);
        LinearLayout linearLayout5 = (LinearLayout) findViewById(R.id.lll_Temp);
        LinearLayout linearLayout6 = (LinearLayout) findViewById(R.id.lll_Glow);
        LinearLayout linearLayout7 = (LinearLayout) findViewById(R.id.lll_Lightness);
        LinearLayout linearLayout8 = (LinearLayout) findViewById(R.id.lll_Vibrance);
        LinearLayout linearLayout9 = (LinearLayout) findViewById(R.id.lll_RGB);
        linearLayout.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);
        linearLayout5.setOnClickListener(this);
        linearLayout6.setOnClickListener(this);
        linearLayout7.setOnClickListener(this);
        linearLayout8.setOnClickListener(this);
        linearLayout9.setOnClickListener(this);
        // Icons and labels are looked up by their own ids, which differ from the row ids that
        // onClick matches.
        this.hueIcon = (ImageView) findViewById(R.id.ll_Hue);
        this.saturationIcon = (ImageView) findViewById(R.id.ll_Sat);
        this.brightIcon = (ImageView) findViewById(R.id.ll_Br);
        this.contrastIcon = (ImageView) findViewById(R.id.ll_Cont);
        this.tempIcon = (ImageView) findViewById(R.id.ll_Temp);
        this.glowIcon = (ImageView) findViewById(R.id.ll_Glow);
        this.lightnessIcon = (ImageView) findViewById(R.id.ll_Lightness);
        this.vibranceIcon = (ImageView) findViewById(R.id.ll_Vibrance);
        this.rgbIcon = (ImageView) findViewById(R.id.ll_RGB);
        this.rgbLabel = (TextView) findViewById(R.id.tv_RGB);
        this.hueLabel = (TextView) findViewById(R.id.tv_Hue);
        this.saturationLabel = (TextView) findViewById(R.id.tv_Sat);
        this.brightLabel = (TextView) findViewById(R.id.tv_Br);
        this.contrastLabel = (TextView) findViewById(R.id.tv_Cont);
        this.tempLabel = (TextView) findViewById(R.id.tv_Temp);
        this.glowLabel = (TextView) findViewById(R.id.tv_Glow);
        this.lightnessLabel = (TextView) findViewById(R.id.tv_Lightness);
        this.vibranceLabel = (TextView) findViewById(R.id.tv_Vibrance);
        this.huePanel = (LinearLayout) findViewById(R.id.ll_Hue_Panel);
        // Each bar gets its maximum and default before its listener is attached, so setting the
        // defaults starts no render and the view shows the input until a bar moves. Hue's 450 with
        // default 225 puts zero rotation at the centre.
        this.hueBar = (SeekBar) findViewById(R.id.huebar);
        this.hueBar.setMax(450);
        this.hueBar.setProgress(225);
        this.hueBar.setOnSeekBarChangeListener(new FilterChangeListener());
        this.saturationPanel = (LinearLayout) findViewById(R.id.ll_Saturation_Panel);
        this.saturationBar = (SeekBar) findViewById(R.id.satbar);
        // A default of 237 in a range of 475 gives a saturation factor of about 0.996.
        this.saturationBar.setMax(475);
        this.saturationBar.setProgress(237);
        this.saturationBar.setOnSeekBarChangeListener(new FilterChangeListener());
        this.brightPanel = (LinearLayout) findViewById(R.id.ll_Bright_Panel);
        this.brightBar = (SeekBar) findViewById(R.id.brightbar);
        // The default of 65 is the centre of 130, where the brightness offset is zero.
        this.brightBar.setMax(130);
        this.brightBar.setProgress(65);
        this.brightBar.setOnSeekBarChangeListener(new FilterChangeListener());
        this.contrastPanel = (LinearLayout) findViewById(R.id.ll_Contrast_Panel);
        this.contrastBar = (SeekBar) findViewById(R.id.contbar);
        // A contrast of 0 means a scale of one, so the default leaves colours as they are.
        this.contrastBar.setMax(100);
        this.contrastBar.setProgress(0);
        this.contrastBar.setOnSeekBarChangeListener(new FilterChangeListener());
        // Supplies 37 RGB triples, in order from a blue tint through white to an orange tint.
        // TemperatureChangeListener reads PathConstants.colorEntries by position 0 to 36 and
        // expects white at position 18, which the bar's default selects.
        ColorTable.add(161, 183, 255, PathConstants.colorEntries);
        ColorTable.add(166, 187, 255, PathConstants.colorEntries);
        ColorTable.add(171, 191, 255, PathConstants.colorEntries);
        ColorTable.add(176, 195, 255, PathConstants.colorEntries);
        ColorTable.add(181, 199, 255, PathConstants.colorEntries);
        ColorTable.add(186, 203, 255, PathConstants.colorEntries);
        ColorTable.add(191, 207, 255, PathConstants.colorEntries);
        ColorTable.add(196, 210, 255, PathConstants.colorEntries);
        ColorTable.add(201, 214, 255, PathConstants.colorEntries);
        ColorTable.add(206, 217, 255, PathConstants.colorEntries);
        ColorTable.add(211, 221, 255, PathConstants.colorEntries);
        ColorTable.add(216, 224, 255, PathConstants.colorEntries);
        ColorTable.add(221, 228, 255, PathConstants.colorEntries);
        ColorTable.add(227, 232, 255, PathConstants.colorEntries);
        ColorTable.add(236, 238, 255, PathConstants.colorEntries);
        ColorTable.add(241, 241, 255, PathConstants.colorEntries);
        ColorTable.add(247, 245, 255, PathConstants.colorEntries);
        ColorTable.add(254, 250, 255, PathConstants.colorEntries);
        ColorTable.add(255, 255, 255, PathConstants.colorEntries);
        ColorTable.add(255, 248, 248, PathConstants.colorEntries);
        ColorTable.add(255, 244, 242, PathConstants.colorEntries);
        ColorTable.add(255, 243, 234, PathConstants.colorEntries);
        ColorTable.add(255, 240, 228, PathConstants.colorEntries);
        ColorTable.add(255, 235, 220, PathConstants.colorEntries);
        ColorTable.add(255, 232, 213, PathConstants.colorEntries);
        ColorTable.add(255, 231, 204, PathConstants.colorEntries);
        ColorTable.add(255, 223, 194, PathConstants.colorEntries);
        ColorTable.add(255, 219, 186, PathConstants.colorEntries);
        ColorTable.add(255, 215, 177, PathConstants.colorEntries);
        ColorTable.add(255, 209, 163, PathConstants.colorEntries);
        ColorTable.add(255, 204, 153, PathConstants.colorEntries);
        ColorTable.add(255, 199, 143, PathConstants.colorEntries);
        ColorTable.add(255, 193, 132, PathConstants.colorEntries);
        ColorTable.add(255, 187, 120, PathConstants.colorEntries);
        ColorTable.add(255, 177, 101, PathConstants.colorEntries);
        ColorTable.add(255, 169, 87, PathConstants.colorEntries);
        ColorTable.add(255, 161, 72, PathConstants.colorEntries);
        this.tempPanel = (LinearLayout) findViewById(R.id.ll_Temp_Panel);
        this.tempBar = (SeekBar) findViewById(R.id.tempbar);
        // The default of 50 selects index 18, the white entry, so the temperature filter starts
        // with every scale at one.
        this.tempBar.setMax(100);
        this.tempBar.setProgress(50);
        this.tempBar.setOnSeekBarChangeListener(new TemperatureChangeListener());
        this.glowPanel = (LinearLayout) findViewById(R.id.ll_Glow_Panel);
        this.glowBar = (SeekBar) findViewById(R.id.glowbar);
        // The glow range 0 to 50 gives scales from about 0.980 to about 1.176.
        this.glowBar.setMax(50);
        this.glowBar.setProgress(0);
        this.glowBar.setOnSeekBarChangeListener(new FilterChangeListener());
        this.lightnessPanel = (LinearLayout) findViewById(R.id.ll_Lightness_Panel);
        this.lightBar = (SeekBar) findViewById(R.id.lightbar);
        // A default of 200 out of 400 gives a lightness offset of zero.
        this.lightBar.setMax(400);
        this.lightBar.setProgress(200);
        this.lightBar.setOnSeekBarChangeListener(new FilterChangeListener());
        this.vibrancePanel = (LinearLayout) findViewById(R.id.ll_Vibrance_Panel);
        this.vibranceBar = (SeekBar) findViewById(R.id.Vibrancebar);
        // A default of 1 makes the vibrance matrix identity.
        this.vibranceBar.setMax(10);
        this.vibranceBar.setProgress(1);
        this.vibranceBar.setOnSeekBarChangeListener(new FilterChangeListener());
        this.rgbPanel = (LinearLayout) findViewById(R.id.ll_RGB_Panel);
        this.redBar = (SeekBar) findViewById(R.id.redbar);
        this.blueBar = (SeekBar) findViewById(R.id.bluebar);
        this.greenBar = (SeekBar) findViewById(R.id.greenbar);
        // All three colour bars run 0 to 512 with 255 as neutral; values above 255 move into the
        // add colour of the lighting filter.
        this.redBar.setMax(512);
        this.redBar.setProgress(255);
        this.redBar.setOnSeekBarChangeListener(new FilterChangeListener());
        this.blueBar.setMax(512);
        this.blueBar.setProgress(255);
        this.blueBar.setOnSeekBarChangeListener(new FilterChangeListener());
        this.greenBar.setMax(512);
        this.greenBar.setProgress(255);
        this.greenBar.setOnSeekBarChangeListener(new FilterChangeListener());
        resetIconColors();
    }

    public class TemperatureChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
            // maps the 0..100 bar onto the colour temperature table
            tempIndex = (int) Math.round(tempBar.getProgress() / 2.78d);
            // Dividing by 2.78 and rounding maps 0 to index 0, 50 to 18 and 100 to 36. Index 18
            // holds 255, 255, 255, so every scale is one. Index 0 holds 161, 183, 255, scaling red
            // to about 0.63 and green to about 0.72 for a cooler look, and index 36 holds 255,
            // 161, 72, scaling blue to about 0.28.
            int red = PathConstants.colorEntries.get(DSLRCamera_AdjustActivity.this.tempIndex).red;
            int green = PathConstants.colorEntries.get(DSLRCamera_AdjustActivity.this.tempIndex).green;
            int blue = PathConstants.colorEntries.get(DSLRCamera_AdjustActivity.this.tempIndex).blue;
            DSLRCamera_AdjustActivity.this.temperatureMatrix = new ColorMatrix();
            float redLevel = red;
            float redScale = redLevel / 255.0f;
            float greenLevel = green;
            float blueLevel = blue;
            // Scales each colour channel by its table value over 255, with no offsets and alpha
            // kept at one.
            DSLRCamera_AdjustActivity.this.temperatureMatrix.set(new float[]{redScale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, greenLevel / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, blueLevel / 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            // Set on the view and not drawn into finalBitmap, so it stays out of
            // FilterChangeListener's chain; later renders from the other bars show under this
            // filter without clearing it.
            DSLRCamera_AdjustActivity.this.originalImage.setColorFilter(new ColorMatrixColorFilter(DSLRCamera_AdjustActivity.this.temperatureMatrix));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is null if there was no network when the screen was created.
        if (adView != null) {
            adView.destroy();
        }
        // The Unity banner that replaced a failed one goes with the screen too.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the AdMob view is paused and resumed here; the Unity banner gets no pause or resume
        // call.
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
