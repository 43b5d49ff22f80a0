/*
 * Feeds the overlay list to ThumbnailListAdapter, answering thumbnailOf with each OverlayItem's
 * thumbResId.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The overlay list: one thumbnail per overlay. */
public class OverlayAdapter extends ThumbnailListAdapter {
    public final ArrayList<OverlayItem> overlayItems;

    public OverlayAdapter(Context context, ArrayList<OverlayItem> overlayItems) {
        super(context, overlayItems);
        this.overlayItems = overlayItems;
    }

    @Override
    public int thumbnailOf(int position) {
        // Only the thumbnail appears in the list; imageResId is not read here.
        return overlayItems.get(position).thumbResId;
    }
}
