/*
 * Shows one square thumbnail per drawable id, in list order. The adapter keeps the list it is
 * given by reference, so the count and each bind read the list as it is at that moment. Views come
 * from ThumbnailListAdapter.newThumbnail, and binding only swaps the image.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The sticker strip: one thumbnail per drawable id, read from the list the editor keeps filling. */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final Context context;
    public final ArrayList<Integer> drawableIds;

    public StickerAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same view, and the cast in onBindViewHolder relies on it being
        // an ImageView.
        return new Holder(ThumbnailListAdapter.newThumbnail(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(drawableIds.get(position));
    }

    @Override
    public int getItemCount() {
        // The count is read from the live list, so ids the editor adds are counted once the view
        // asks again.
        return drawableIds.size();
    }

    /** Holds one sticker thumbnail. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
