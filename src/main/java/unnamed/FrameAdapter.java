/*
 * Feeds the frame list to ThumbnailListAdapter, answering thumbnailOf with each FrameItem's
 * thumbResId.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The frame list: one thumbnail per frame. */
public class FrameAdapter extends ThumbnailListAdapter {
    public final ArrayList<FrameItem> frameItems;

    public FrameAdapter(Context context, ArrayList<FrameItem> frameItems) {
        super(context, frameItems);
        this.frameItems = frameItems;
    }

    @Override
    public int thumbnailOf(int position) {
        // Only the thumbnail appears in the list; imageResId is not used here.
        return frameItems.get(position).thumbResId;
    }
}
