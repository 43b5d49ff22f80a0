/*
 * Drives the camera activity and its GL preview view under Robolectric with two shadow cameras,
 * then checks what controls, gestures, capture and a gallery pick do to the view's fields, the
 * seek bars, the saved files and the drawn labels. start registers cameras 0 and 1, builds the
 * activity and plays the GL thread's surface calls by hand. Each test then clicks or touches
 * views, and calls onDrawFrame itself when a frame must run. Static fields on the activity and
 * view outlive each activity, so finish destroys it, drains the main looper and resets them.
 */
package com.ZenveRel.DSLRCamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;
import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaActionSound;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/** The blur camera: live preview settings and gestures, capture, an opened gallery picture, close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    /**
     * A fresh folder for each test, removed afterwards; pick writes its source JPEG here and the
     * gallery test puts its album here.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    private ActivityController<DSLRCamera_CameraActivity> controller;
    private DSLRCamera_CameraActivity activity;
    private DSLRCamera_CameraView view;
    /**
     * Event clock for touch: it starts at 0 and grows by 50 ms per event across the whole test, so
     * the two taps of a double tap arrive 50 ms apart.
     */
    private long time;

    /** Serves the two queries getRealPathFromUri makes: the picked item's id, then its file path. */
    public static class Pictures extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The authority picks the answer. pick registers this class under both "pictures" and
            // "media": the picked Uri uses "pictures" and gets the document id, and any "media"
            // query gets the file path set in path. Projection, selection and order are ignored,
            // and every query returns exactly one row.
            boolean media = uri.getAuthority().equals("media");
            MatrixCursor cursor = new MatrixCursor(new String[]{media ? "_data" : "document_id"});
            cursor.addRow(new Object[]{media ? path : "image:42"});
            return cursor;
        }
        /**
         * The remaining operations are not used by these tests and do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void start() {
        // Ids 0 and 1 become the back and front camera, since CameraInfo's facing constants are 0
        // for back and 1 for front.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
            // The shadow's parameters list no white balance, which every device has.
            Camera camera = Camera.open(id);
            // The switch test later removes this key from camera 1's parameters to make its
            // reopening fail.
            camera.getParameters().set("whitebalance-values", "auto");
            camera.release();
        }
        // setup() runs create, start, post-create, resume and visible, so the views are laid out
        // before the surface calls below read the view's size.
        controller = Robolectric.buildActivity(DSLRCamera_CameraActivity.class).setup();
        activity = controller.get();
        // The view is taken from a static field of the activity, not found in the layout.
        view = DSLRCamera_CameraActivity.cameraView;
        // The GL thread's part: the surface, then frames on request.
        view.onSurfaceCreated(null, null);
        view.onSurfaceChanged(null, view.getWidth(), view.getHeight());
    }

    @After
    public void finish() {
        // Goes through pause, stop and destroy, then runs the main-looper tasks due within one
        // simulated second.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // These statics survive the activity; resetting them keeps the next test from starting on
        // camera 1 or with a file name left over from a gallery pick.
        DSLRCamera_CameraView.cameraId = -1;
        DSLRCamera_CameraView.cameraRotation = 0;
        DSLRCamera_CameraActivity.isFrontCamera = false;
        DSLRCamera_CameraActivity.customFileName = null;
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    private MotionEvent touch(View target, int action, float... xy) {
        // Coordinates come in x, y pairs, one pair per finger: touch(view, ACTION_MOVE, 100, 300,
        // 200, 300) gives pointer 0 at (100, 300) and pointer 1 at (200, 300).
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal the pair index, so a finger keeps its id across the calls of one
            // gesture.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += 50;
        // Down time stays 0 and only the event time advances. The event goes through
        // dispatchTouchEvent, so the target's own touch handling sees it, and it is returned
        // without being recycled.
        MotionEvent event = MotionEvent.obtain(0, time, action, n, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        target.dispatchTouchEvent(event);
        return event;
    }

    private File[] saved(File folder) {
        File[] files = new File(folder, "DSLR Camera/DSLRCAM").listFiles();
        // listFiles gives null while the output folder does not exist yet, which counts here as
        // zero saved files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void liveCameraBarsPanelsAndGestures() throws Exception {
        // setup alone must have started the preview on the back camera.
        assertTrue(shadowOf(DSLRCamera_CameraView.camera).isPreviewing());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, find(R.id.photo).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.camera_Switch).getVisibility());
        assertEquals(View.GONE, find(R.id.save).getVisibility());
        assertEquals(View.GONE, find(R.id.close).getVisibility());
        // Glide decodes the gallery icon on its own threads.
        for (int round = 0; round < 100 && activity.openButton.getDrawable() == null; round++) {
            // Polls at most 100 times at 20 ms, about two seconds, idling the main looper each
            // round so the decoded icon can be applied.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.openButton.getDrawable());

        // Expected values follow the formulas checked below: 750 × 0.002 − 1 = 0.5 for shiftY, 800
        // × 0.001 / 4 = 0.2 for zoom, and 300 × 0.001 = 0.3 for shiftZ.
        DSLRCamera_CameraActivity.positionSeekBar.setProgress(750);
        DSLRCamera_CameraActivity.blurSeekBar.setProgress(800);
        DSLRCamera_CameraActivity.rangeSeekBar.setProgress(300);
        DSLRCamera_CameraActivity.saturationSeekBar.setProgress(200);
        assertEquals(0.5f, view.shiftY, 1e-4);
        assertEquals(0.2f, view.zoom, 1e-4);
        assertEquals(0.3f, view.shiftZ, 1e-4);
        assertEquals(0.4f, view.vignette, 1e-4);

        find(R.id.setting).performClick();
        assertEquals(View.VISIBLE, find(R.id.ll_Seek_Panels).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.ll_Seek_Title).getVisibility());
        int[] labels = {R.id.tv_Position, R.id.tv_Blur, R.id.tv_Range, R.id.tv_Saturation};
        int[] bars = {R.id.sb_Position, R.id.sb_Blur, R.id.sb_Range, R.id.sb_Saturation};
        int yellow = activity.getResources().getColor(R.color.yellow);
        // Clicking label i must leave bar i as the only visible bar and label i as the only yellow
        // label, checked over all sixteen label and bar pairs.
        for (int i = 0; i < 4; i++) {
            find(labels[i]).performClick();
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, find(bars[j]).getVisibility() == View.VISIBLE);
                assertEquals(i == j, ((TextView) find(labels[j])).getCurrentTextColor() == yellow);
            }
        }

        // Dragging up moves the sharp band up; the overlay shows while the finger is down.
        touch(view, MotionEvent.ACTION_DOWN, 100, 400);
        assertTrue(view.flushOnDraw);
        touch(view, MotionEvent.ACTION_MOVE, 100, 300);
        touch(view, MotionEvent.ACTION_MOVE, 100, 200);
        touch(view, MotionEvent.ACTION_UP, 100, 200);
        // The finger moved 200 px up from y = 400, so progress must rise above 750, and shiftY
        // must still follow the bar by the same formula.
        assertTrue(DSLRCamera_CameraActivity.positionSeekBar.getProgress() > 750);
        assertEquals(DSLRCamera_CameraActivity.positionSeekBar.getProgress() * .002f - 1, view.shiftY, 1e-4);

        // Spreading two fingers blurs more.
        touch(view, MotionEvent.ACTION_DOWN, 100, 300);
        // The pointer-index bits name the finger that changed: index 1 shifted by
        // ACTION_POINTER_INDEX_SHIFT marks the second finger landing at (150, 300), 50 px from the
        // first.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 150, 300);
        // Five moves take the second finger from x = 200 to 400, so the span grows from 50 px to
        // 300 px.
        for (int x = 200; x <= 400; x += 50) {
            touch(view, MotionEvent.ACTION_MOVE, 100, 300, x, 300);
        }
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 400, 300);
        touch(view, MotionEvent.ACTION_UP, 100, 300);
        // 800 × 0.001 / 4 = 0.2 was the starting zoom, so any higher progress must give a larger
        // zoom by the same formula.
        assertTrue(DSLRCamera_CameraActivity.blurSeekBar.getProgress() > 800);
        assertEquals(DSLRCamera_CameraActivity.blurSeekBar.getProgress() * .001f / 4, view.zoom, 1e-4);

        // A double tap on a bar puts it back where it started.
        SeekBar range = DSLRCamera_CameraActivity.rangeSeekBar;
        // Both taps land at (10, 10), 50 ms apart on the shared clock.
        for (int tap = 0; tap < 2; tap++) {
            touch(range, MotionEvent.ACTION_DOWN, 10, 10);
            touch(range, MotionEvent.ACTION_UP, 10, 10);
        }
        // The bar was set to 300 above, so 100 is the value the double tap restores, and 100 ×
        // 0.001 gives shiftZ 0.1.
        assertEquals(100, range.getProgress());
        assertEquals(0.1f, view.shiftZ, 1e-4);
    }

    @Test
    public void takePictureSavesTheNextFrame() throws Exception {
        File folder = activity.saveDir;
        // Counts files already present, so the check asks for exactly one new file rather than an
        // empty folder.
        int before = saved(folder).length;
        find(R.id.photo).performClick();
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK));
        // Clicking only plays the shutter and arms a capture; nothing is written until a frame is
        // drawn.
        assertEquals(before, saved(folder).length);

        // One frame drawn by hand serves the armed capture; idling then runs what it posted to the
        // main thread before the file and toast are checked.
        view.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
        File[] files = saved(folder);
        assertEquals(before + 1, files.length);
        // The file is named DSLR- plus digits and .jpg, and the decoded JPEG is as wide as the
        // view's frame.
        assertEquals(DSLRCamera_CameraActivity.lastSavedFile, files[files.length - 1]);
        assertTrue(DSLRCamera_CameraActivity.lastSavedFile.getName().matches("DSLR-\\d+\\.jpg"));
        assertEquals(view.frameWidth, BitmapFactory.decodeStream(new FileInputStream(files[files.length - 1])).getWidth());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Picture saved"));
        // The request is cleared once the frame has served it.
        assertNull(view.pendingCapture);
    }

    @Test
    public void switchCameraOpensTheOtherOneAndAFailureIsReported() {
        // No toast exists yet, so the one checked at the end comes from the failed reopening.
        assertNull(ShadowToast.getTextOfLatestToast());
        find(R.id.camera_Switch).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(DSLRCamera_CameraActivity.isFrontCamera);

        // The key is removed between pause and resume, so the reopening of camera 1 on resume
        // meets the changed parameters; idling lets the failure toast appear.
        controller.pause();
        Camera.open(1).getParameters().remove("whitebalance-values");
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The camera could not be opened"));
    }

    private Uri pick(File file) throws Exception {
        // The picture's bytes are a 40×20 JPEG served through the content resolver for the picked
        // Uri; the file named by path only gives the folder and name, and may be empty or missing.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        File source = temp.newFile("source.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Pictures.path = file.getPath();
        // Registered under both authorities: the picked Uri's own ("pictures") answers the
        // document id, and "media" answers the file path.
        Robolectric.buildContentProvider(Pictures.class).create("media");
        Robolectric.buildContentProvider(Pictures.class).create("pictures");
        Uri uri = Uri.parse("content://pictures/image/42");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(source));
        find(R.id.open).performClick();
        // Clicking open must start an ACTION_GET_CONTENT request; handing back RESULT_OK with the
        // Uri as data plays the gallery's answer.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }

    /** Draws the screen and checks which of the words reach the canvas. */
    private void assertWords(String shown, String hidden) {
        // Lets posted UI updates run for 100 simulated ms before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Set<String> words = new HashSet<>();
        View screen = activity.getWindow().getDecorView();
        // The canvas subclass records the text of every drawText and drawTextRun overload instead
        // of painting, keeping only the range each call was asked to draw, so words holds each
        // label string the decor view draws.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override public void drawText(String text, float x, float y, Paint paint) {
                words.add(text);
            }
            @Override public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                words.add(text.subSequence(start, end).toString());
            }
            @Override public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                words.add(new String(text, index, count));
            }
            @Override public void drawTextRun(CharSequence text, int start, int end, int contextStart,
                    int contextEnd, float x, float y, boolean isRtl, Paint paint) {
                words.add(text.subSequence(start, end).toString());
            }
            @Override public void drawTextRun(char[] text, int index, int count, int contextIndex,
                    int contextCount, float x, float y, boolean isRtl, Paint paint) {
                words.add(new String(text, index, count));
            }
        });
        // Each space-separated word must equal a whole drawn string: "Shoot" is found only if some
        // label draws exactly "Shoot".
        for (String word : shown.split(" ")) {
            assertTrue(word + " in " + words, words.contains(word));
        }
        for (String word : hidden.split(" ")) {
            assertFalse(word + " not in " + words, words.contains(word));
        }
    }

    @Test
    public void galleryPictureOpensRotatesSavesBesideItAndCloses() throws Exception {
        // Camera mode first: its five labels are drawn, and the picture-mode labels Turn, Close
        // and Save are not.
        assertWords("Settings Rotate Switch Gallery Shoot", "Turn Close Save");
        File folder = temp.newFolder("album");
        File picture = new File(folder, "IMG_1.jpg");
        picture.createNewFile();
        // The pause and resume around pick mirror leaving the activity for the gallery and coming
        // back with the result.
        controller.pause();
        pick(picture);
        controller.resume();
        assertWords("Settings Turn Close Gallery Save", "Rotate Switch Shoot");
        // pendingBitmap is decoded from the served 40×20 JPEG, and the live camera has been
        // released.
        assertEquals(40, view.pendingBitmap.getWidth());
        assertEquals(View.VISIBLE, find(R.id.close).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.rotate).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.save).getVisibility());
        assertEquals(View.GONE, find(R.id.photo).getVisibility());
        assertNull(DSLRCamera_CameraView.camera);

        // Rotate turns the picture a quarter: 40×20 becomes 20×40.
        find(R.id.rotate).performClick();
        assertEquals(20, view.pendingBitmap.getWidth());
        assertEquals(40, view.pendingBitmap.getHeight());

        // As with capture, save only arms; the next frame writes the file beside the picture, in
        // album/DSLR Camera/DSLRCAM, named IMG_1-DSLR- plus digits, at the rotated 20×40 size.
        find(R.id.save).performClick();
        view.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
        File[] files = new File(folder, "DSLR Camera/DSLRCAM").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("IMG_1-DSLR-\\d+\\.jpg"));
        Bitmap written = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        assertEquals(20, written.getWidth());
        assertEquals(40, written.getHeight());

        // Close drops the picture, reopens the camera, brings back camera mode's controls and
        // labels, and returns saveDir to the default.
        find(R.id.close).performClick();
        assertNull(view.pendingBitmap);
        assertNotNull(DSLRCamera_CameraView.camera);
        assertEquals(View.VISIBLE, find(R.id.photo).getVisibility());
        assertEquals(View.GONE, find(R.id.close).getVisibility());
        assertWords("Settings Rotate Switch Gallery Shoot", "Turn Close Save");
        assertEquals(DSLRCamera_CameraActivity.defaultSaveDir, activity.saveDir);
    }

    @Test
    public void pictureWithoutAWritableFolderSavesUnderDcim() throws Exception {
        // The folder "gone" is never created, so saving falls back to the default folder and no
        // custom file name is kept, while the picture still loads from the stream.
        pick(new File(temp.getRoot(), "gone/IMG_2.jpg"));
        assertNotNull(view.pendingBitmap);
        assertEquals(DSLRCamera_CameraActivity.defaultSaveDir, activity.saveDir);
        assertNull(DSLRCamera_CameraActivity.customFileName);
    }
}
