/*
 * Robolectric tests that drive the home screen activity through its tiles, its ads, both network
 * states and the back dialog, and judge it by the intents it starts. Every test creates the
 * activity through launch, which keeps the controller for tearDown. tearDown destroys the
 * activity, runs the main looper a second further, and resets the static state a test may change:
 * interstitial fill, Unity readiness and listener, and lastTileTapped. The helpers idle the looper
 * after each tap and pop Robolectric's record of started activities one at a time.
 */
package com.ZenveRel.DSLRCamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.FullScreenAd;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {
    /**
     * Set by launch and read by tearDown; a test that destroys the activity itself sets it back to
     * null so tearDown skips it.
     */
    private ActivityController<DSLRCamera_First_Screen_Activity> controller;

    private DSLRCamera_First_Screen_Activity launch() {
        // setup() runs create, start and resume, so the views can be found and clicked once this
        // returns.
        controller = Robolectric.buildActivity(DSLRCamera_First_Screen_Activity.class).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        // The activity is destroyed first, then the looper runs a second ahead, so delayed work
        // such as ad dismissals and reloads finishes before the flags it reads are reset for the
        // next test.
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FullScreenAd.setFillForTest(false);
        UnityAds.setReadyForTest(false);
        UnityAds.setListener(null);
        DSLRCamera_First_Screen_Activity.lastTileTapped = 0;
    }

    /**
     * Idling after the tap runs anything the click posted to the main looper, so the caller sees
     * the state that follows it.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowActivity.IntentForResult startedForResult(Activity a) {
        // A start for a result is also recorded as a plain start. Popping that entry here means
        // later getNextStartedActivity checks, such as the one after a cancelled capture, see only
        // starts that come after it.
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private static String startedClass(Activity a) {
        // Pops the next started intent and gives its target class; with no start recorded this
        // throws, so it is used only where a start is expected.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The camera tile asks for a capture with request code 2. A cancelled result starts nothing,
     * while an OK result carrying a bitmap under "data" opens the hub with that bitmap under
     * "camera_bm".
     */
    @Test
    public void cameraTileCapturesThenOpensHubWithThumbnail() {
        DSLRCamera_First_Screen_Activity a = launch();
        click(a, R.id.camera_img);
        ShadowActivity.IntentForResult capture = startedForResult(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(2, capture.requestCode);

        // receiveResult delivers the result to the activity's onActivityResult for the request
        // that used this intent.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull("a cancelled capture stays here", shadowOf(a).getNextStartedActivity());

        Bitmap thumbnail = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        Intent hub = shadowOf(a).getNextStartedActivity();
        assertEquals(DSLRCamera_Main2Activity.class.getName(), hub.getComponent().getClassName());
        assertEquals(4, ((Bitmap) hub.getParcelableExtra("camera_bm")).getWidth());
    }

    @Test
    public void galleryTilePicksThenOpensHubWithFilePath() {
        // The content resolver gets a cursor for the picked URI with one DATA row, so the
        // activity's path lookup yields /sdcard/Pictures/seven.jpg.
        Uri picked = Uri.parse("content://media.test/images/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{"/sdcard/Pictures/seven.jpg"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, cursor);

        DSLRCamera_First_Screen_Activity a = launch();
        click(a, R.id.gallery_img);
        ShadowActivity.IntentForResult pick = startedForResult(a);
        assertEquals(1, pick.requestCode);
        // The pick goes out as a chooser wrapping an ACTION_PICK for any image type, under request
        // code 1.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());
        assertEquals("image/*", inner.getType());

        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent hub = shadowOf(a).getNextStartedActivity();
        assertEquals(DSLRCamera_Main2Activity.class.getName(), hub.getComponent().getClassName());
        assertEquals("/sdcard/Pictures/seven.jpg", hub.getStringExtra("selectedImagePath"));

        Uri pathless = Uri.parse("content://media.test/images/8");
        RoboCursor empty = new RoboCursor();
        empty.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        // There are zero rows under the DATA column, so the lookup finds no path and the activity
        // must stay on this screen.
        empty.setResults(new Object[0][]);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(pathless, empty);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pathless));
        assertNull("a pick with no path stays here", shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void blurTileOpensHubOnceAndCreationTileOpensMyCreation() {
        DSLRCamera_First_Screen_Activity a = launch();
        click(a, R.id.blur_img);
        assertEquals(DSLRCamera_Main2Activity.class.getName(), startedClass(a));
        assertNull("only one start", shadowOf(a).getNextStartedActivity());
        // The blur tile records 2 in the static lastTileTapped, which tearDown puts back to 0.
        assertEquals(2, DSLRCamera_First_Screen_Activity.lastTileTapped);
        click(a, R.id.creation_img);
        assertEquals(DSLRCamera_MyCreationActivity.class.getName(), startedClass(a));
    }

    @Test
    public void blurTileShowsTheLoadedInterstitialElseTheUnityAdThenOpensHubOnce() {
        // Fill is on before launch, so the interstitial the activity loads at creation succeeds;
        // the idle below delivers it to interstitialAd.
        FullScreenAd.setFillForTest(true);
        DSLRCamera_First_Screen_Activity a = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.interstitialAd);
        click(a, R.id.blur_img);
        assertNull("not before the ad is dismissed", shadowOf(a).getNextStartedActivity());
        FullScreenAd.setFillForTest(false);
        // Fill is now off, so the reload after the dismissal fails. Idling to one millisecond
        // short of the display time and then running a single task fires the dismissal alone, so
        // the next click comes before the failed reload result arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.SHOWN_MILLIS - 1));
        shadowOf(Looper.getMainLooper()).runOneTask(); // the dismissal; the reload is still out
        assertEquals(DSLRCamera_Main2Activity.class.getName(), startedClass(a));
        a.findViewById(R.id.blur_img).performClick();
        assertEquals("the spent ad is not shown again", DSLRCamera_Main2Activity.class.getName(), startedClass(a));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the failed reload leaves no ad", a.interstitialAd);

        // With no interstitial left and Unity ready, the blur tile shows the Unity ad. The ad
        // finishes within the five seconds idled below, and only then does the hub open, exactly
        // once.
        UnityAds.setReadyForTest(true);
        click(a, R.id.blur_img);
        assertNull("not before the Unity ad finishes", shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(DSLRCamera_Main2Activity.class.getName(), startedClass(a));
        assertNull("only one start", shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void onlineShowsBannerAreaAndLinkTilesSendTheirIntents() {
        DSLRCamera_First_Screen_Activity a = launch();
        // Robolectric reports an active network by default, so the banner area linerdata is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linerdata).getVisibility());

        // Rate us opens this package's store page with ACTION_VIEW. Share sends a chooser around
        // ACTION_SEND text that names the package id. More apps opens the developer page built
        // from R.string.publication.
        click(a, R.id.rateus_img);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ZenveRel.DSLRCamera", rate.getDataString());

        click(a, R.id.share_img);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ZenveRel.DSLRCamera"));

        click(a, R.id.more_app_img);
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=" + a.getString(R.string.publication) + "&hl=en",
                more.getDataString());

        click(a, R.id.privacy_btn);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void offlineHidesBannerAreaAndMoreAppsToasts() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network set before launch makes the activity's connectivity check fail at
        // creation, so the banner area is hidden and mAdView is never made.
        shadowOf(cm).setActiveNetworkInfo(null);
        DSLRCamera_First_Screen_Activity a = launch();
        assertEquals(View.GONE, a.findViewById(R.id.linerdata).getVisibility());
        assertNull(a.mAdView);

        // Offline, more apps starts nothing and shows the No Internet Connection toast instead.
        click(a, R.id.more_app_img);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksFirstNoStaysYesFinishes() {
        DSLRCamera_First_Screen_Activity a = launch();
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The exit dialog can't be dismissed by back or an outside touch, so only its buttons
        // close it.
        assertFalse(shadowOf(dialog).isCancelable());
        // No closes the dialog and leaves the activity running; a second back builds a fresh
        // dialog, whose Yes finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy(); // the system then ends it, without a crash
        // The activity is already destroyed here, so tearDown must not destroy it again.
        controller = null;
    }
}
