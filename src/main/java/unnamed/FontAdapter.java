/*
 * Supplies the font strip. Each holder is a TextView showing Abc in white, and binding sets its
 * typeface from the asset path at that position of fontPaths. The strip order therefore matches
 * fontPaths, which the font tap callback indexes the same way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The text tool's font strip: a sample word in each font of assets/fonts. */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    public final Context context;
    public final ArrayList<String> fontPaths;

    public FontAdapter(Context context, ArrayList<String> fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 8 dp of padding in pixels on every side. For example, density 3.0 gives 24 px.
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        TextView sample = new TextView(context);
        sample.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sample.setPadding(pad, pad, pad, pad);
        sample.setGravity(Gravity.CENTER);
        sample.setTextColor(Color.WHITE);
        // With one argument, setTextSize takes scaled pixels, so the sample follows the user's
        // text size setting.
        sample.setTextSize(20);
        sample.setText("Abc");
        return new Holder(sample);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths.get(position)));
    }

    @Override
    public int getItemCount() {
        return fontPaths.size();
    }

    /** Holds one font sample. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
