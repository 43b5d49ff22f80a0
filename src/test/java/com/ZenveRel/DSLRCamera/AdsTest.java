/*
 * Checks the ad wiring on real screens under Robolectric, using test switches on FullScreenAd and
 * UnityAds to decide whether ads are available. It covers the app-open manager registered with
 * ProcessLifecycleOwner, and the bottom banner, whose queued no-fill answer swaps an AdView for a
 * Unity BannerView online and which is hidden offline. It also covers the home screen's creation
 * tile, which opens My Creation at once or only after a shown full-screen ad ends. Activities
 * opened through start are torn down by leave, and tearDown resets every static the tests change,
 * so each test starts from no fill and no ad showing.
 */
package com.ZenveRel.DSLRCamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.ZenveRel.DSLRCamera.Adopen.AppOpenManager;
import com.ZenveRel.DSLRCamera.Welcome.DSLRCamera_WelcomeActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.PathConstants;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Every activity opened through start, kept so that leave can destroy them all.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Installs the initializer so that ProcessLifecycleOwner exists and follows this test's
        // activities.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // ProcessLifecycleOwner outlives each test's application: drop the managers of earlier ones.
        dropManagers(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        leave();
        FullScreenAd.setFillForTest(false);
        UnityAds.setReadyForTest(false);
        UnityAds.setListener(null);
        // showingAd is static and outlives the test, so it is reset together with the ad switches.
        AppOpenManager.showingAd = false;
        PathConstants.editBitmap = PathConstants.currentBitmap = null;
        // Null keeps only managers whose application is null, which drops those built for this
        // test's application.
        dropManagers(null);
    }

    private static List<AppOpenManager> dropManagers(Object keep) {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The registry's observers are read by reflection from its private map, because
        // LifecycleRegistry has no public way to list them.
        Iterable<Map.Entry<LifecycleObserver, ?>> observers = ReflectionHelpers.getField(registry, "mObserverMap");
        List<AppOpenManager> kept = new ArrayList<>(), dropped = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> e : observers) {
            if (e.getKey() instanceof AppOpenManager) {
                AppOpenManager m = (AppOpenManager) e.getKey();
                (m.application == keep ? kept : dropped).add(m);
            }
        }
        // Removal runs after the loop, so the map is not changed while it is being walked.
        dropped.forEach(registry::removeObserver);
        return kept;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private <T extends Activity> T start(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private void leave() {
        // Each screen is paused, stopped and destroyed, which sends the app to the background
        // before the next start.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        controllers.clear();
        // A second of idling lets callbacks posted during teardown run before the next step.
        idleFor(1);
    }

    private static long logged(String message) {
        // Counts only log lines tagged AppOpenManager whose text matches exactly.
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void appOpenAdLoadsOnForegroundAndShowsOnTheNextUntilDismissed() {
        // Takes the first manager kept for this application, the one its start-up registered.
        AppOpenManager manager = dropManagers(RuntimeEnvironment.getApplication()).get(0);
        start(DSLRCamera_WelcomeActivity.class);
        // Without fill, the first foreground is logged and no ad is loaded.
        assertEquals(1, logged("onStart"));
        assertNull(manager.appOpenAd);
        leave();

        // With fill on, the next foreground loads an ad but does not show it, because none was
        // ready when it began.
        FullScreenAd.setFillForTest(true);
        start(DSLRCamera_WelcomeActivity.class);
        AppOpenAd shown = manager.appOpenAd;
        assertNotNull(shown);
        assertFalse(AppOpenManager.showingAd);
        leave();

        // The third foreground finds the loaded ad and shows it, with a toast, this screen as
        // current and showingAd set.
        Activity current = start(DSLRCamera_WelcomeActivity.class);
        assertEquals(3, logged("onStart"));
        assertEquals("will show ad", ShadowToast.getTextOfLatestToast());
        assertSame(current, manager.currentActivity);
        assertTrue(AppOpenManager.showingAd);
        // Five seconds let the shown ad end; after that showingAd is cleared and a different ad
        // object is loaded.
        idleFor(5);
        assertFalse(AppOpenManager.showingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(shown, manager.appOpenAd);
    }

    @Test
    public void bannerFallsBackToUnityOnEveryScreenAndIsGoneOffline() {
        // Both pictures are set so the Adjust and Edit screens have one to open.
        PathConstants.editBitmap = PathConstants.currentBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        List<Class<? extends Activity>> screens = List.of(DSLRCamera_First_Screen_Activity.class,
                DSLRCamera_MyCreationActivity.class, DSLRCamera_AdjustActivity.class, DSLRCamera_Edit_activity.class);
        // Online runs first, because the cleared network stays cleared for the rest of the test.
        for (boolean online : new boolean[]{true, false}) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!online) shadowOf(cm).setActiveNetworkInfo(null);
            for (Class<? extends Activity> screen : screens) {
                // create() alone leaves the banner's no-fill answer queued; never started, so
                // ProcessLifecycleOwner's count stays right.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).create();
                ViewGroup banner = c.get().findViewById(R.id.bottomBanner);
                assertEquals(screen.getName(), online ? View.VISIBLE : View.GONE,
                        c.get().findViewById(R.id.linerdata).getVisibility());
                // Online, the screen first adds an AdView; once the queued answer runs, a Unity
                // BannerView has taken its place, still as the only child.
                assertEquals(online ? 1 : 0, banner.getChildCount());
                assertTrue(!online || banner.getChildAt(0) instanceof AdView);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(online ? 1 : 0, banner.getChildCount());
                assertTrue(!online || banner.getChildAt(0) instanceof BannerView);
                // Only create ran, so destroying it directly is enough.
                c.destroy();
            }
        }
    }

    /** Taps the home screen's creation tile: what opens at once, then what opens once a shown ad has ended. */
    private List<String> creationTile(boolean interstitialLoaded) {
        DSLRCamera_First_Screen_Activity home = start(DSLRCamera_First_Screen_Activity.class);
        // The fill switch, set before the start, decides whether the home screen loaded an
        // interstitial, and this assert keeps the caller's flag in step with it.
        assertEquals(interstitialLoaded, home.interstitialAd != null);
        home.findViewById(R.id.creation_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so the second call sees only what
        // opened after the idle.
        String atOnce = opened(home);
        idleFor(5);
        // Five seconds give a shown ad time to end before the second look.
        return Arrays.asList(atOnce, opened(home));
    }

    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void creationTileOpensMyCreationAtOnceOrWhenTheAdEnds() {
        String myCreation = DSLRCamera_MyCreationActivity.class.getName();
        // With no ad ready, My Creation opens at once and nothing follows.
        assertEquals(Arrays.asList(myCreation, null), creationTile(false));
        UnityAds.setReadyForTest(true);
        // With a Unity ad ready, nothing opens at first and My Creation opens only when the ad
        // ends.
        assertEquals(Arrays.asList(null, myCreation), creationTile(false));
        UnityAds.setReadyForTest(false);
        FullScreenAd.setFillForTest(true);
        // Fill gives the home screen a loaded interstitial, which delays the tile's navigation in
        // the same way.
        assertEquals(Arrays.asList(null, myCreation), creationTile(true));
    }
}
