/*
 * Robolectric tests of the saved-pictures screen, run with native graphics so JPEG encoding yields
 * real bytes and sizes. The first test fills Pictures/DSLR Camera with two noisy JPEGs over 1024
 * bytes and one 500-byte file. It then checks that the grid lists only the two larger files, shows
 * a thumbnail, and opens one in a full-screen dialog that closes again. The second test starts
 * with no folder and expects an empty grid and an Empty Folder message on standard output. cleanUp
 * destroys the activity and clears the static imagePaths list, which would otherwise keep the
 * earlier test's paths.
 */
package com.ZenveRel.DSLRCamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;

/** My Creation: the grid of saved pictures, the full-screen view and the empty folder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationTest {
    private ActivityController<DSLRCamera_MyCreationActivity> controller;

    @After
    public void cleanUp() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DSLRCamera_MyCreationActivity.imagePaths.clear();
    }

    /**
     * Writes a JPEG 40 pixels high at the given width, filled with seeded random opaque colours.
     * Noise compresses poorly, so even at 50 pixels wide the file stays above the 1024 bytes the
     * assert requires. The seed is the width, so each file's content is the same on every run.
     */
    private static void writeJpeg(File file, int width, long time) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888);
        Random random = new Random(width);
        for (int x = 0; x < width; x++) for (int y = 0; y < 40; y++) bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        assertTrue(file.length() > 1024);
        file.setLastModified(time);
    }

    @Test
    public void gridShowsTheSavedPicturesAndOpensOneFullScreen() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DSLR Camera");
        // mkdirs returns false when the folder already exists, so this also checks that the test
        // starts from no folder.
        assertTrue(folder.mkdirs());
        writeJpeg(new File(folder, "20260101_100000.jpeg"), 60, 1_000_000L);
        writeJpeg(new File(folder, "20260102_100000.jpg"), 50, 2_000_000L);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "small.jpg"))) {
            out.write(new byte[500]);
        }
        ArrayList<String> expected = new ArrayList<>();
        File[] walked = folder.listFiles();
        // The expected list is listFiles order reversed, keeping files above 1024 bytes; for these
        // three files it holds the two JPEGs and drops small.jpg.
        for (int i = walked.length - 1; i >= 0; i--) if (walked[i].length() > 1024) expected.add(walked[i].toString());

        controller = Robolectric.buildActivity(DSLRCamera_MyCreationActivity.class).setup();
        DSLRCamera_MyCreationActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.lv_my_creation);
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) assertEquals(expected.get(i), grid.getAdapter().getItem(i));
        // The second cell's thumbnail arrives later, so this polls up to 50 times, 20 ms apart,
        // running the main looper each time.
        for (int round = 0; round < 50 && ((ImageView) grid.getChildAt(1)).getDrawable() == null; round++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grid.getChildCount());
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Bitmap shown = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_image)).getDrawable()).getBitmap();
        // listFiles order isn't fixed, so the expected width comes from the file name: the .jpg
        // file was written 50 wide and the .jpeg one 60.
        assertEquals(expected.get(1).endsWith(".jpg") ? 50 : 60, shown.getWidth());
        dialog.findViewById(R.id.back11).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoFolderTheGridIsEmpty() {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is captured only while the activity is set up, and the finally restores
        // the console even if setup throws.
        System.setOut(new PrintStream(printed, true));
        try {
            controller = Robolectric.buildActivity(DSLRCamera_MyCreationActivity.class).setup();
        } finally {
            System.setOut(console);
        }
        assertEquals(0, ((GridView) controller.get().findViewById(R.id.lv_my_creation)).getAdapter().getCount());
        assertTrue(printed.toString().contains("Empty Folder"));
    }
}
