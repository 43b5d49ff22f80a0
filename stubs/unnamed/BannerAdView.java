package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' AdView (the banner). It shows nothing: every load fails with
 * no fill, reported on the main looper to the listener set by then. b is loadAd, a destroy,
 * c pause and d resume under their obfuscated names.
 */
public class BannerAdView extends FrameLayout {
    private AdListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                LoadAdError error = new LoadAdError("No fill.");
                listener.onAdFailedToLoad(error);
                listener.onAdFailed(error);
                listener.c(error);
            }
        });
    }

    public void b(AdRequest request) {
        loadAd(request);
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
