package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdSize, with the one size the app asks for. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
