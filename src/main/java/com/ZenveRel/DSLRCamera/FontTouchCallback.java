package com.ZenveRel.DSLRCamera;

import android.graphics.Typeface;
import android.view.View;

/** The text tool's font strip: a tap sets the typed text in that font from assets/fonts. */
public class FontTouchCallback implements DSLRCamera_Edit_activity.RecyclerTouchListener.TouchCallback {
    public final DSLRCamera_Edit_activity<?> activity;

    public FontTouchCallback(DSLRCamera_Edit_activity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSingleTap(View view, int position) {
        if (position >= 0) {
            activity.enterTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths.get(position)));
        }
    }

    @Override
    public void onItemLongPress(View view, int position) {
    }
}
