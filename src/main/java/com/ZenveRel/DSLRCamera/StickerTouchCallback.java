/*
 * A tap on the sticker strip decodes that sticker's drawable into the editor's static
 * sourceBitmap. It then asks the editor to add a sticker view.
 */
package com.ZenveRel.DSLRCamera;

import android.graphics.BitmapFactory;
import android.view.View;

/** The sticker strip: a tap puts that sticker on the picture. */
public class StickerTouchCallback implements DSLRCamera_Edit_activity.RecyclerTouchListener.TouchCallback {
    public final DSLRCamera_Edit_activity<?> activity;

    public StickerTouchCallback(DSLRCamera_Edit_activity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSingleTap(View view, int position) {
        if (position >= 0) {
            // sourceBitmap has to be set before addStickerView runs. stickerIds turns the strip
            // position into a resource id, and negative positions are skipped.
            DSLRCamera_Edit_activity.sourceBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position));
            activity.addStickerView();
        }
    }

    @Override
    public void onItemLongPress(View view, int position) {
    }
}
