package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/** Base of the editor's frame and overlay lists: one square thumbnail per item. */
public abstract class ThumbnailListAdapter extends BaseAdapter {
    public final Context context;
    public final List<?> items;

    public ThumbnailListAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    /** The drawable id of the thumbnail at this position. */
    public abstract int thumbnailOf(int position);

    /** Makes a square thumbnail view, as the sticker strip also shows. */
    public static ImageView newThumbnail(Context context) {
        int size = Math.round(56 * context.getResources().getDisplayMetrics().density);
        int pad = size / 14;
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setPadding(pad, pad, pad, pad);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView != null ? (ImageView) convertView : newThumbnail(context);
        view.setImageResource(thumbnailOf(position));
        return view;
    }
}
