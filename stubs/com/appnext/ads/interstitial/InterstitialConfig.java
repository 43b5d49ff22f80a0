package com.appnext.ads.interstitial;

import java.io.Serializable;

/** Stand-in for the Appnext interstitial settings that the AdMob adapter reads; the values are dropped. */
public class InterstitialConfig implements Serializable {
    public void setButtonColor(String color) {
    }

    public void setPostback(String postback) {
    }

    public void setCategories(String categories) {
    }

    public void setSkipText(String text) {
    }

    public void setMute(boolean mute) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setCreativeType(String creativeType) {
    }

    public void setOrientation(String orientation) {
    }
}
