/*
 * Supplies the My Creation grid. Each cell is an ImageView, reused when the grid hands one back,
 * into which Glide loads the file at that position of paths. The item is the path string and the
 * id is the position.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** Grid adapter of My Creation: one picture per saved image, loaded from its file path. */
public class CreationAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<String> paths;

    public CreationAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only a new view gets the fixed height and centre crop; a reused view already has them.
        if (imageView == null) {
            imageView = new ImageView(activity);
            // 120 dp in pixels, truncated. For example, density 1.5 gives 180 px.
            int height = (int) (120 * activity.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide loads into the reused view each time, so the picture for this position replaces
        // the one the view showed before.
        Glide.with(activity).load(new File(paths.get(position))).into(imageView);
        return imageView;
    }
}
