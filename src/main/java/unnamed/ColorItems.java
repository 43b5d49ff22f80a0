package unnamed;

import android.graphics.Color;

/** The colours the text tool offers. */
public class ColorItems {
    public final int[] colors = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, 0xFF009688, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, Color.GRAY};
}
