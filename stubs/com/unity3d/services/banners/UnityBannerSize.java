package com.unity3d.services.banners;

/** Stand-in for the Unity Ads 3.x banner size. */
public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
