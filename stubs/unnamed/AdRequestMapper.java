package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for Google Mobile Ads' internal mapper from an AdRequest to the request parcel; it passes the request on. */
public class AdRequestMapper {
    public static final AdRequestMapper INSTANCE = new AdRequestMapper();

    public AdRequest map(Context context, AdRequest request) {
        return request;
    }
}
