package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError. The stand-ins fail every load with "No fill." (ERROR_CODE_NO_FILL). */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
