/*
 * A tap on the text tool's colour strip applies a colour to the text preview in the edit activity.
 * The colour is looked up by position in the strip's own ColorAdapter.
 */
package com.ZenveRel.DSLRCamera;

import android.view.View;

import unnamed.ColorAdapter;

/** The text tool's colour strip: a tap colours the typed text. */
public class ColorTouchCallback implements DSLRCamera_Edit_activity.RecyclerTouchListener.TouchCallback {
    public final DSLRCamera_Edit_activity<?> activity;

    public ColorTouchCallback(DSLRCamera_Edit_activity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSingleTap(View view, int position) {
        // A negative position is ignored, so it never indexes colors. Otherwise the position
        // indexes the same array the adapter binds from, so swatch n gives colors[n].
        if (position >= 0) {
            activity.enterTextView.setTextColor(((ColorAdapter) activity.colorRecycler.getAdapter()).colorItems.colors[position]);
        }
    }

    @Override
    public void onItemLongPress(View view, int position) {
    }
}
