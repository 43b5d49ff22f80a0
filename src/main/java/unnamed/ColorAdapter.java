/*
 * Supplies the colour strip. Each holder is a plain square view whose background is the colour at
 * its position in ColorItems.colors. The count is that array's length, so positions map one to one
 * onto the array.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The text tool's colour strip: one swatch per colour of ColorItems. */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    public final Context context;
    public final ColorItems colorItems;

    public ColorAdapter(Context context, ColorItems colorItems) {
        this.context = context;
        this.colorItems = colorItems;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Side of 40 dp in pixels. For example, density 2.0 gives 80 px, and size / 8 gives 10 px
        // margins.
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        View swatch = new View(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        swatch.setLayoutParams(params);
        return new Holder(swatch);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.itemView.setBackgroundColor(colorItems.colors[position]);
    }

    @Override
    public int getItemCount() {
        return colorItems.colors.length;
    }

    /** Holds one colour swatch. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
