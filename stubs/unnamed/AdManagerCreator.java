package unnamed;

import android.content.Context;

/** Stand-in for Google Mobile Ads' internal creator of the app-open ad manager. */
public class AdManagerCreator {
    public AdManagerCreator(AdServiceFactory factory, Context context, AdSizeSpec size, String adUnitId,
                            AdapterFactory adapterFactory, int clientVersion) {
    }

    public AdManagerService create(Context context, boolean unused) {
        return new AdManagerService();
    }
}
