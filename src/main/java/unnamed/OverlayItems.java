package unnamed;

import java.util.ArrayList;

/** Appends overlay entries to the editor's overlay list. */
public class OverlayItems {
    public static void addItem(int thumbResId, int imageResId, ArrayList<OverlayItem> items) {
        items.add(new OverlayItem(thumbResId, imageResId));
    }
}
