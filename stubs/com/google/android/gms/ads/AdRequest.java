package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' AdRequest. It carries nothing: the stand-in ads never send a request. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** Stand-in for AdRequest.Builder; the mediation extras are dropped. */
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle customEventExtras) {
            return this;
        }
    }
}
