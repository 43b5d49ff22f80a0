package unnamed;

import java.util.ArrayList;

/** Appends frame entries to the editor's frame list. */
public class FrameItems {
    public static void addItem(int thumbResId, int imageResId, ArrayList<FrameItem> items) {
        items.add(new FrameItem(thumbResId, imageResId));
    }
}
