package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Unity Ads 3.x UnityAds class. No placement is ever ready unless a test has
 * called setReadyForTest(true); a shown ad shows nothing and, on the main looper, reports its
 * start and then, after 5 s, its finish to the listener set by then.
 */
public final class UnityAds {
    private static boolean ready;
    private static IUnityAdsListener listener;

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { }

    public enum PlacementState { }

    /** Test-only: makes every placement ready, or not. */
    public static void setReadyForTest(boolean ready) {
        UnityAds.ready = ready;
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.listener = listener;
    }

    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) {
                listener.onUnityAdsStart(placementId);
            }
        });
        main.postDelayed(() -> {
            if (listener != null) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        }, 5000);
    }
}
