/*
 * A Robolectric test, run with native graphics, of the save path from the editor to the share
 * screen, which pass the picture through static PathConstants fields. A 40 by 30 blue bitmap in
 * editBitmap is saved from the editor, and the intent the editor starts is replayed to build the
 * share activity. That screen must show the very savedBitmap object, point at a non-empty file at
 * savedImagePath, and share that file's URI as an image/jpeg stream. cleanUp runs pending looper
 * work and then nulls all four fields, so no picture is left for the next test.
 */
package com.ZenveRel.DSLRCamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import unnamed.PathConstants;

/** The share screen as the editor opens it after a save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    @After
    public void cleanUp() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PathConstants.editBitmap = null;
        PathConstants.currentBitmap = null;
        PathConstants.savedBitmap = null;
        PathConstants.savedImagePath = null;
    }

    @Test
    public void afterASaveTheShareScreenShowsAndSharesThePicture() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        PathConstants.editBitmap = picture;
        ActivityController<? extends Activity> edit = Robolectric.buildActivity(DSLRCamera_Edit_activity.class).setup();
        edit.get().findViewById(R.id.save).performClick();
        Intent opened = shadowOf(edit.get()).getNextStartedActivity();
        assertEquals(DSLRCamera_ShareActivity.class.getName(), opened.getComponent().getClassName());
        edit.pause().stop().destroy();

        // Built from the editor's own intent, so any extras the editor set reach the share
        // activity.
        ActivityController<DSLRCamera_ShareActivity> share = Robolectric.buildActivity(DSLRCamera_ShareActivity.class, opened).setup();
        ImageView shown = share.get().findViewById(R.id.share_image);
        // assertSame checks identity: the displayed bitmap is the one object held in savedBitmap,
        // not a copy.
        assertSame(PathConstants.savedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        assertTrue(new File(PathConstants.savedImagePath).length() > 0);

        share.get().findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(share.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(new File(PathConstants.savedImagePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        share.pause().stop().destroy();
    }
}
