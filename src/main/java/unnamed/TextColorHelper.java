package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Colours a tool-bar label with a colour resource. */
public class TextColorHelper {
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
