package unnamed;

import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest). It carries
 * nothing: the stand-in ads never send a request. AdRequestParams, MediationConfig and
 * AdRequestConfig are the same class under the other names the code uses.
 */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    /**
     * Stand-in for AdRequest.Builder. The four extras methods are addNetworkExtrasBundle /
     * addCustomEventExtrasBundle under the names the screens use; the extras are dropped.
     */
    public static class Builder {
        public Builder addCustomEventExtras(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public Builder addNetwork(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public Builder addNetworkExtras(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public Builder addExtras(Class<?> adapterClass, Bundle extras) {
            return this;
        }
    }
}
