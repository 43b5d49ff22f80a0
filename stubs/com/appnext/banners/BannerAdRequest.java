package com.appnext.banners;

import java.io.Serializable;

/** Stand-in for the Appnext banner request settings that the AdMob adapter reads; the values are dropped. */
public class BannerAdRequest implements Serializable {
    public void setCategories(String categories) {
    }

    public void setPostback(String postback) {
    }
}
