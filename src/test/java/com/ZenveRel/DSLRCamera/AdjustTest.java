/*
 * Drives the Adjust screen under Robolectric with native graphics, so its colour work really runs
 * on a three-pixel source and the shown pixels can be read back. Each test hands the screen the
 * same grey, orange and red pixels through PathConstants.currentBitmap. It then moves bars or taps
 * views and checks pixels, panel and icon states, or what PathConstants holds after Next or Back.
 * The check helper puts each bar back afterwards, so a test can run many checks in a row and each
 * one sees its own bar against the others' resting values.
 */
package com.ZenveRel.DSLRCamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import unnamed.PathConstants;

/** The Adjust screen on real pixels: each bar's matrix, the tabs, compare, and Next/Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustTest {
    private ActivityController<DSLRCamera_AdjustActivity> controller;
    private DSLRCamera_AdjustActivity activity;
    /**
     * Kept so that Back can be checked to leave this very object in place.
     */
    private Bitmap source;

    @Before
    public void start() {
        // pixel 0 grey, pixel 1 a dim orange, pixel 2 pure red
        source = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        // A single row of pixels, so check takes x to pick the pixel and always reads row 0.
        source.setPixel(0, 0, Color.rgb(100, 100, 100));
        source.setPixel(1, 0, Color.rgb(60, 40, 20));
        source.setPixel(2, 0, Color.rgb(255, 0, 0));
        // Set before the activity is built, because the screen picks up its picture during setup.
        PathConstants.currentBitmap = source;
        controller = Robolectric.buildActivity(DSLRCamera_AdjustActivity.class).setup();
        activity = controller.get();
        // Runs whatever setup posted to the main thread before any test acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void cleanUp() {
        // Destroys the screen and lets a second of queued work finish, then clears the shared
        // statics so the next test starts with no picture and an empty temperature table.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PathConstants.currentBitmap = null;
        PathConstants.colorEntries.clear();
    }

    /** Sets a bar, checks the shown pixel x against r, g, b (within 2), then puts the bar back. */
    private void check(SeekBar bar, int progress, int x, int r, int g, int b) {
        // The old progress is restored at the end, so a later check does not inherit this bar's
        // change.
        int old = bar.getProgress();
        bar.setProgress(progress);
        // Reads the bitmap inside originalImage's drawable, so a colour filter set on the view
        // itself does not appear in this pixel.
        int p = ((BitmapDrawable) activity.originalImage.getDrawable()).getBitmap().getPixel(x, 0);
        // The message carries the bar id, the progress and the hex pixel, so a failure names its
        // case.
        String at = bar.getId() + "@" + progress + ": " + Integer.toHexString(p);
        // A tolerance of 2 per channel absorbs float rounding in the colour matrices.
        assertEquals(at, r, Color.red(p), 2);
        assertEquals(at, g, Color.green(p), 2);
        assertEquals(at, b, Color.blue(p), 2);
        bar.setProgress(old);
    }

    @Test
    public void brightenTintAndNextHandsTheSnapshotBack() {
        // brightness +30, then the resting glow of 250/255 and the +1 on blue: 130 * 0.98 = 127.5
        check(activity.brightBar, 95, 0, 127, 127, 128);
        // check restored the bar, so it is set again here to carry the brightness into the
        // snapshot.
        activity.brightBar.setProgress(95);
        activity.tempBar.setProgress(100); // the last table entry, (255, 161, 72)
        // Here the tint lives only as a filter on the view, so Next has to bake it into the saved
        // bitmap.
        assertNotNull(activity.originalImage.getColorFilter());
        activity.findViewById(R.id.adjust_Next).performClick();

        // Next replaces the shared picture with a new bitmap as wide as the frame, not the
        // three-pixel source.
        Bitmap result = PathConstants.currentBitmap;
        assertNotSame(source, result);
        assertEquals(activity.mainFrame.getWidth(), result.getWidth());
        // the grey pixel fills the left third of the fitted picture
        int p = result.getPixel(result.getWidth() / 6, result.getHeight() / 2);
        assertEquals(127, Color.red(p), 2);
        // Temperature scales each channel by its table entry over 255: green is 127 * 161 / 255,
        // about 80, and blue is 128 * 72 / 255, about 36.
        assertEquals(127 * 161 / 255, Color.green(p), 2);
        assertEquals(128 * 72 / 255, Color.blue(p), 2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesThePictureUnchanged() {
        // The bar is changed first to show that Back drops the edit: the very same source object
        // stays in PathConstants.
        activity.brightBar.setProgress(130);
        activity.findViewById(R.id.adjust_Back).performClick();
        assertSame(source, PathConstants.currentBitmap);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void barsChangeThePictureAsTheirMatricesSay() {
        check(activity.contrastBar, 50, 0, 147, 147, 148); // 100 * 1.5 * 0.98
        check(activity.glowBar, 50, 0, 118, 118, 119); // 100 * 300 / 255
        check(activity.lightBar, 250, 0, 148, 148, 149); // 98 + 50, after the RGB stage
        check(activity.lightBar, 100, 0, 0, 0, 0); // 98 - 100, clamped
        check(activity.redBar, 128, 0, 49, 98, 99); // red multiplied by 128 / 255
        check(activity.redBar, 300, 0, 143, 98, 99); // red plus the 45 above 255
        check(activity.blueBar, 0, 0, 98, 98, 1); // only the added 1 is left
        // saturation 18/256: the orange pixel goes almost grey around its luminance 44
        check(activity.saturationBar, 0, 1, 44, 42, 41);
        // vibrance 2: each channel about doubled
        check(activity.vibranceBar, 2, 1, 118, 80, 40);
        // hue +90 degrees: red turns to (0, 0.356 * 255, -0.574 * 255) before clamping, whose
        // luminance 0.715 * 91 - 0.072 * 146 equals red's 0.213 * 255
        check(activity.hueBar, 315, 2, 0, 89, 1);
        check(activity.hueBar, 45, 2, 0, 106, 107); // 180 degrees: cyan, (-0.574, 0.426, 0.426) * 255
    }

    @Test
    public void eachTabShowsOnlyItsPanelAndTurnsItsIconYellow() {
        int yellow = activity.getResources().getColor(R.color.yellow);
        int[] tabs = {R.id.lll_Hue, R.id.lll_Sat, R.id.lll_Br, R.id.lll_Cont, R.id.lll_Temp, R.id.lll_Glow,
                R.id.lll_Lightness, R.id.lll_Vibrance, R.id.lll_RGB};
        View[] panels = {activity.huePanel, activity.saturationPanel, activity.brightPanel, activity.contrastPanel,
                activity.tempPanel, activity.glowPanel, activity.lightnessPanel, activity.vibrancePanel, activity.rgbPanel};
        View[] icons = {activity.hueIcon, activity.saturationIcon, activity.brightIcon, activity.contrastIcon,
                activity.tempIcon, activity.glowIcon, activity.lightnessIcon, activity.vibranceIcon, activity.rgbIcon};
        // Every tab is tapped in turn and the whole row is checked each time, so a tab that leaves
        // another panel showing or another icon yellow fails.
        for (int t = 0; t < tabs.length; t++) {
            activity.findViewById(tabs[t]).performClick();
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(t + "/" + i, i == t ? View.VISIBLE : View.GONE, panels[i].getVisibility());
                // Icons are compared by filter equality, so the selected icon has to carry exactly
                // the yellow SRC_ATOP filter and every other icon something else or nothing.
                assertEquals(t + "/" + i, i == t, new PorterDuffColorFilter(yellow, PorterDuff.Mode.SRC_ATOP)
                        .equals(((android.widget.ImageView) icons[i]).getColorFilter()));
            }
        }
    }

    @Test
    public void holdingCompareShowsTheOriginal() {
        View compare = activity.findViewById(R.id.adjust_iv_Compare);
        assertEquals(View.GONE, activity.compareImage.getVisibility());
        // Compare works on press and release, not on a click: the down shows compareImage and the
        // up hides it again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, activity.compareImage.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, activity.compareImage.getVisibility());
    }
}
