/*
 * Runs the picture hub and the editor under Robolectric and checks each tool by its visible
 * result: the hub's routing, effect colour filters read back as centre pixels, frame and overlay
 * choice by list taps, sticker drag and controls, the text dialog, the adjust round trip and the
 * JPEG save. openPicture writes a one-colour PNG, starts the hub with its path, and starts the
 * editor with the intent the hub sent. Screens share pictures through static fields of
 * PathConstants and DSLRCamera_Edit_activity, so tearDown clears them after destroying every
 * activity start recorded.
 */
package com.ZenveRel.DSLRCamera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.PathConstants;
import unnamed.StickerView;

/**
 * Native graphics mode makes drawing real, so the centre-pixel and sameAs checks compare actual
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Every activity started by start is kept here so tearDown can take each one through pause,
     * stop and destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private DSLRCamera_Edit_activity<?> editor;

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The chained assignment nulls all three shared bitmaps; with the path and sourceBitmap
        // also cleared, no test sees a picture from the one before.
        PathConstants.editBitmap = PathConstants.currentBitmap = PathConstants.savedBitmap = null;
        PathConstants.savedImagePath = null;
        DSLRCamera_Edit_activity.sourceBitmap = null;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity up to resumed and visible; idling afterwards runs what it
        // posted, such as the hub starting the next screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    /** Opens a 400x300 picture of one colour through the hub, as the gallery tile does. */
    private void openPicture(int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        // The same cache file name is used on every call, so each call overwrites the previous
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity hub = start(DSLRCamera_Main2Activity.class, new Intent().putExtra("selectedImagePath", file.getPath()));
        // The hub must forward to the editor and finish itself; the editor is then started with
        // that very intent, extras included.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(DSLRCamera_Edit_activity.class.getName(), next.getComponent().getClassName());
        assertTrue(hub.isFinishing());
        editor = start(DSLRCamera_Edit_activity.class, next);
    }

    private static int pixelAtCentre(View view) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw; a 48×48 view is sampled at (24, 24).
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Alpha is ignored and each channel may differ by up to 2; the actual colour in hex is the
     * failure message.
     */
    private static void assertColor(int r, int g, int b, int actual) {
        String message = Integer.toHexString(actual);
        assertEquals(message, r, Color.red(actual), 2);
        assertEquals(message, g, Color.green(actual), 2);
        assertEquals(message, b, Color.blue(actual), 2);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event with equal down and event times from the uptime clock, recycled
        // once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the middle of the list's child at this position, as a finger does. */
    private static void tapItem(ViewGroup list, int position) {
        // getChildAt counts laid-out children, so position matches the item's list position only
        // while the list is unscrolled.
        View child = list.getChildAt(position);
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void hubOpensThePictureInTheEditorAndTheEffectsRecolourIt() throws Exception {
        openPicture(Color.rgb(200, 100, 50));
        ImageView image = editor.findViewById(R.id.main_image);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertSame(PathConstants.editBitmap, shown);
        assertEquals(400, shown.getWidth());
        assertEquals(300, shown.getHeight());
        // The image view shows the very bitmap the hub stored, at the picture's 400×300 size, and
        // its centre has the picture's colour before any effect.
        assertColor(200, 100, 50, pixelAtCentre(image));

        click(R.id.effect);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.effect_lin).getVisibility());
        // Each effect is checked by the centre colour of the filtered picture: ef1 turns (200,
        // 100, 50) into equal channels, ef2 and ef9 give their own colours, and the original
        // button restores the unfiltered colour.
        click(R.id.ef1);
        assertColor(118, 118, 118, pixelAtCentre(image));
        click(R.id.ef2);
        assertColor(165, 147, 114, pixelAtCentre(image));
        // Effect 2's thumbnail carries the very filter the picture gets.
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ef2)).getDrawable()).getBitmap();
        // A 48×48 ImageView with ef2's thumbnail and the main image's current colour filter must
        // draw the same centre pixel as the ef2 button itself.
        ImageView same = new ImageView(editor);
        same.setImageBitmap(thumbnail);
        same.setColorFilter(image.getColorFilter());
        same.layout(0, 0, 48, 48);
        assertEquals(pixelAtCentre(same), pixelAtCentre(editor.findViewById(R.id.ef2)));
        click(R.id.ef9);
        assertColor(140, 40, 0, pixelAtCentre(image));
        click(R.id.ef_original);
        assertColor(200, 100, 50, pixelAtCentre(image));
    }

    @Test
    public void hubWithACapturedBitmapOrNoPicture() {
        Bitmap captured = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A bitmap passed under camera_bm goes straight to the editor and becomes
        // PathConstants.editBitmap.
        Activity hub = start(DSLRCamera_Main2Activity.class, new Intent().putExtra("camera_bm", captured));
        assertEquals(DSLRCamera_Edit_activity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertEquals(40, PathConstants.editBitmap.getWidth());

        // With no extra at all, the hub starts the camera activity and finishes.
        Activity blur = start(DSLRCamera_Main2Activity.class, new Intent());
        assertEquals(DSLRCamera_CameraActivity.class.getName(), shadowOf(blur).getNextStartedActivity().getComponent().getClassName());
        assertTrue(blur.isFinishing());
    }

    @Test
    public void frameAndOverlayGoOverThePictureAndTheBarSetsTheOverlayAlpha() throws Exception {
        openPicture(Color.BLUE);
        click(R.id.frame_b);
        ViewGroup frames = editor.findViewById(R.id.frame_hl);
        assertEquals(16, frames.getChildCount());
        // Dragging the list 84 px (one and a half 56 px thumbnails) to the left brings frame 3
        // under x = 112.
        touch(frames, MotionEvent.ACTION_DOWN, 200, 10);
        touch(frames, MotionEvent.ACTION_MOVE, 116, 10);
        touch(frames, MotionEvent.ACTION_UP, 116, 10);
        shadowOf(getMainLooper()).idle();
        // Child 0 now starts at −84, so screen x = 112 is content x = 196, inside the 56 px slot
        // from 168 to 224, which is child index 3.
        assertEquals(-84, frames.getChildAt(0).getLeft());
        touch(frames, MotionEvent.ACTION_DOWN, 112, 10);
        touch(frames, MotionEvent.ACTION_UP, 112, 10);
        shadowOf(getMainLooper()).idle();
        Bitmap frame = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.frame)).getDrawable()).getBitmap();
        assertTrue(frame.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.dslrcamera_frame3)));
        // The tap selects without rebuilding the list: all 16 thumbnails are still there.
        assertEquals(16, frames.getChildCount());

        click(R.id.overlay_b);
        // Opening the overlay panel hides the frame panel.
        assertEquals(View.GONE, editor.findViewById(R.id.frame_lin).getVisibility());
        tapItem(editor.findViewById(R.id.over_hl), 2);
        ImageView overlay = editor.findViewById(R.id.overlay);
        Bitmap shown = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.dslrcamera_o2)));
        // A newly chosen overlay starts at image alpha 37 with the seek bar shown; progress 80
        // then gives alpha 200.
        assertEquals(37, overlay.getImageAlpha());
        android.widget.SeekBar bar = editor.findViewById(R.id.seek);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.setProgress(80);
        assertEquals(200, overlay.getImageAlpha());
    }

    @Test
    public void tappedStickerIsAddedMovesWhenDraggedAndHidesItsControls() throws Exception {
        openPicture(Color.GRAY);
        click(R.id.sticker);
        RecyclerView strip = editor.findViewById(R.id.gridsticker);
        tapItem(strip, 4);
        ViewGroup main = editor.findViewById(R.id.FLmain);
        // The main layout already holds three children, so the added sticker is the fourth and
        // last, its image at child 0 and its controls at child 1.
        assertEquals(4, main.getChildCount());
        StickerView sticker = (StickerView) main.getChildAt(3);
        Bitmap shown = ((BitmapDrawable) ((ImageView) sticker.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.dslrcamera_s5)));
        View controls = sticker.getChildAt(1);
        assertEquals(View.VISIBLE, controls.getVisibility());

        float left = sticker.getX();
        // The finger moves 50 px right and 40 px down inside the sticker; only getX is checked,
        // and it must grow by 50 px within half a pixel.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 60, 50);
        touch(sticker, MotionEvent.ACTION_UP, 60, 50);
        assertEquals(left + 50, sticker.getX(), 0.5f);

        // A click on the main layout hides the sticker's controls.
        click(R.id.FLmain);
        assertEquals(View.GONE, controls.getVisibility());
        // A tap without a drag is a click, which shows the controls again.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // Clicking the controls removes the sticker, leaving the three original children.
        controls.performClick();
        assertEquals(3, main.getChildCount());
    }

    @Test
    public void textToolAddsTheStyledTextAsAStickerOnDoneAndCloseAddsNothing() throws Exception {
        openPicture(Color.WHITE);
        click(R.id.text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etForEnterText)).setText("Hello");
        // Typing into the edit field must update the preview text.
        TextView preview = dialog.findViewById(R.id.tvEnterText);
        assertEquals("Hello", preview.getText().toString());
        dialog.findViewById(R.id.t30).performClick();
        // t30 sets the preview's text size to 30, compared in pixels by getTextSize.
        assertEquals(30f, preview.getTextSize(), 0.01f);

        dialog.findViewById(R.id.text_clr).performClick();
        shadowOf(getMainLooper()).idle();
        // Opening the colour list hides the number_ panel; colour item 2 then makes the preview
        // red and font item 1 changes its typeface.
        assertEquals(View.GONE, dialog.findViewById(R.id.number_).getVisibility());
        tapItem(dialog.findViewById(R.id.color_recycler1), 2);
        assertEquals(Color.RED, preview.getCurrentTextColor());
        dialog.findViewById(R.id.text_font_layout).performClick();
        shadowOf(getMainLooper()).idle();
        Typeface before = preview.getTypeface();
        tapItem(dialog.findViewById(R.id.gvFontList), 1);
        assertNotEquals(before, preview.getTypeface());

        ViewGroup main = editor.findViewById(R.id.FLmain);
        // Done closes the dialog and adds the styled text as a fourth child of the main layout,
        // drawn into sourceBitmap.
        dialog.findViewById(R.id.ivDoneForEnterText).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, main.getChildCount());
        Bitmap text = DSLRCamera_Edit_activity.sourceBitmap;
        assertTrue(text.getHeight() >= 30);
        // Scans every pixel for one fully opaque, strongly red pixel (red above 200, green below
        // 50), showing that the chosen colour reached the text bitmap.
        boolean red = false;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                int pixel = text.getPixel(x, y);
                red |= Color.alpha(pixel) == 255 && Color.red(pixel) > 200 && Color.green(pixel) < 50;
            }
        }
        assertTrue(red);

        click(R.id.text);
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.etForEnterText)).setText("Bye");
        // Close discards the typed "Bye", and Done with nothing typed also just closes; neither
        // adds a child, so the count stays 4.
        second.findViewById(R.id.close).performClick();
        assertFalse(second.isShowing());
        click(R.id.text);
        Dialog empty = ShadowDialog.getLatestDialog();
        empty.findViewById(R.id.ivDoneForEnterText).performClick();
        assertFalse(empty.isShowing());
        assertEquals(4, main.getChildCount());
    }

    @Test
    public void adjustResultIsWhatTheEditorThenShows() throws Exception {
        openPicture(Color.rgb(10, 120, 230));
        click(R.id.ll_Adjust);
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(DSLRCamera_AdjustActivity.class.getName(), request.getComponent().getClassName());
        // Starting adjust hands it the current edit bitmap as the same instance in
        // PathConstants.currentBitmap.
        assertSame(PathConstants.editBitmap, PathConstants.currentBitmap);

        Bitmap original = PathConstants.editBitmap;
        ImageView image = editor.findViewById(R.id.main_image);
        Activity back = start(DSLRCamera_AdjustActivity.class, request);
        // Back is followed by a cancelled result, and the editor keeps showing the original
        // bitmap.
        back.findViewById(R.id.adjust_Back).performClick();
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertSame(original, ((BitmapDrawable) image.getDrawable()).getBitmap());

        click(R.id.ll_Adjust);
        Activity adjust = start(DSLRCamera_AdjustActivity.class, shadowOf(editor).getNextStartedActivity());
        // Next puts a new bitmap in currentBitmap before the editor gets RESULT_OK, and the editor
        // then shows that bitmap; the result is delivered against the first request intent both
        // times.
        adjust.findViewById(R.id.adjust_Next).performClick();
        Bitmap result = PathConstants.currentBitmap;
        assertNotEquals(PathConstants.editBitmap, result);
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
        assertSame(result, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // The next adjust starts from the adjusted picture.
        click(R.id.ll_Adjust);
        assertSame(result, PathConstants.currentBitmap);
    }

    @Test
    public void saveWritesTheVisiblePictureAsJpegAndOpensTheShareScreen() throws Exception {
        openPicture(Color.rgb(30, 160, 90));
        ImageView image = editor.findViewById(R.id.main_image);
        click(R.id.save);
        File saved = new File(PathConstants.savedImagePath);
        // The file goes into a folder named "DSLR Camera" with a .jpeg extension.
        assertEquals("DSLR Camera", saved.getParentFile().getName());
        assertTrue(saved.getName().endsWith(".jpeg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decoding only the bounds gives type and size without allocating pixels.
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(saved)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals("image/jpeg", bounds.outMimeType);
        // The file has the image view's size, not the 400×300 picture's, so what is saved is the
        // picture as shown on screen.
        assertEquals(image.getWidth(), bounds.outWidth);
        assertEquals(image.getHeight(), bounds.outHeight);
        assertEquals(image.getWidth(), PathConstants.savedBitmap.getWidth());
        // After saving, the editor opens the share screen and finishes.
        assertEquals(DSLRCamera_ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backClosesTheEditor() throws Exception {
        openPicture(Color.BLACK);
        // Back finishes the editor directly, with no dialog in between.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
