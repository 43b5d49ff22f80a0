package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ZenveRel.DSLRCamera.Welcome.DSLRCamera_WelcomeActivity;

/**
 * Page half of the onboarding slider: each page is the welcome activity's slide layout at that
 * position. The page count comes from the subclass (DSLRCamera_WelcomeActivity.SlidePagerAdapter).
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int[] slideLayouts = ((DSLRCamera_WelcomeActivity) container.getContext()).slideLayouts;
        View view = LayoutInflater.from(container.getContext()).inflate(slideLayouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
