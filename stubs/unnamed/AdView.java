package unnamed;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdView under the name the Edit screen uses. */
public class AdView extends BannerAdView {
    public AdView(Context context) {
        super(context);
    }
}
