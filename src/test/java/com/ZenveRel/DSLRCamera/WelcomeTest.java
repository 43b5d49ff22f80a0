/*
 * Robolectric tests of the welcome screen. They cover the three-slide pager with its indicators
 * and button labels, the storage and camera permission request, the start of the home screen, a
 * Unity ad shown before it, and a second launch that skips the slides. launch keeps every
 * controller in started because one test launches twice. tearDown destroys each of them, runs the
 * looper a second ahead and resets Unity readiness and listener. Navigation finishes the activity
 * after a delay off the main thread, so tests poll isFinishing before reading the started
 * activities.
 */
package com.ZenveRel.DSLRCamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ZenveRel.DSLRCamera.Welcome.DSLRCamera_WelcomeActivity;

import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    private DSLRCamera_WelcomeActivity launch() {
        ActivityController<DSLRCamera_WelcomeActivity> c = Robolectric.buildActivity(DSLRCamera_WelcomeActivity.class).setup();
        started.add(c);
        return c.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UnityAds.setReadyForTest(false);
        UnityAds.setListener(null);
    }

    /** Skip and Next navigate and finish on a short-delay thread; wait for it, pass the permission request. */
    private static Intent awaitStart(DSLRCamera_WelcomeActivity a) throws InterruptedException {
        // Polls up to 300 times, 10 ms apart (about three seconds), for the activity to finish,
        // then idles so posted work has run.
        for (int n = 0; n < 300 && !a.isFinishing(); n++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The permission request is recorded as a start with no component; when it comes first it
        // is dropped and the following start is returned.
        return next.getComponent() == null ? shadowOf(a).getNextStartedActivity() : next;
    }

    /**
     * Only the indicator at index shown may be visible; the other two must be gone.
     */
    private static void assertIndicator(DSLRCamera_WelcomeActivity a, int shown) {
        ImageView[] indicators = {a.firstIndicator, a.secondIndicator, a.thirdIndicator};
        for (int i = 0; i < 3; i++)
            assertEquals(i == shown ? View.VISIBLE : View.GONE, indicators[i].getVisibility());
    }

    /**
     * Searches only the pages the pager holds at that moment, so a missing text means that slide
     * is not attached.
     */
    private static boolean pagerShows(ViewPager pager, String text) {
        ArrayList<View> found = new ArrayList<>();
        pager.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void firstLaunchPagesThroughSlidesThenAsksPermissionsAndOpensHome() throws Exception {
        DSLRCamera_WelcomeActivity a = launch();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, a.viewPager.getCurrentItem());
        // On the first slide the pager holds its neighbour but not the third slide, whose text
        // includes My Creation.
        assertTrue(pagerShows(a.viewPager, "DSLR-style"));
        assertFalse(pagerShows(a.viewPager, "My Creation"));
        assertIndicator(a, 0);

        a.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.viewPager.getCurrentItem());
        assertIndicator(a, 1);
        assertEquals("Next", a.nextButton.getText().toString());
        assertEquals("Skip", a.skipButton.getText().toString());

        a.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.viewPager.getCurrentItem());
        assertIndicator(a, 2);
        assertEquals("Finish", a.nextButton.getText().toString());
        assertEquals("Skip", a.skipButton.getText().toString());
        assertTrue(pagerShows(a.viewPager, "My Creation"));
        assertFalse("slide 1 was removed", pagerShows(a.viewPager, "DSLR-style"));

        // Finish on the last slide requests write and read external storage and camera, in that
        // order, under request code 1, since none is granted.
        a.nextButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, request.requestedPermissions);
        Intent next = awaitStart(a);
        assertEquals(DSLRCamera_First_Screen_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void skipWithPermissionsGrantedOpensHomeWithoutAsking() throws Exception {
        // All three permissions are granted up front, so Skip requests none and goes straight to
        // home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DSLRCamera_WelcomeActivity a = launch();
        a.skipButton.performClick();
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertEquals(DSLRCamera_First_Screen_Activity.class.getName(), awaitStart(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void withAReadyUnityAdHomeOpensWhenTheAdFinishes() throws Exception {
        UnityAds.setReadyForTest(true);
        DSLRCamera_WelcomeActivity a = launch();
        a.skipButton.performClick();
        // A shorter wait, up to two seconds. The first start popped is the permission request, and
        // home must not start until the five-second idle lets the Unity ad finish.
        for (int n = 0; n < 200 && !a.isFinishing(); n++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(a).getNextStartedActivity(); // the permission request
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(DSLRCamera_First_Screen_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondLaunchSkipsTheSlides() {
        // The first launch stays on the slides; the second launch in the same test instead starts
        // home at once and finishes itself.
        assertNull(shadowOf(launch()).getNextStartedActivity());
        DSLRCamera_WelcomeActivity second = launch();
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(DSLRCamera_First_Screen_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
