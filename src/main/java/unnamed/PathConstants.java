package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** State shared between the screens: the picture being edited, the saved one and the temperature table. */
public class PathConstants {
    public static Bitmap editBitmap;
    public static Bitmap currentBitmap;
    public static Bitmap savedBitmap;
    public static String savedImagePath;

    public static final ArrayList<ColorEntry> colorEntries = new ArrayList<>();
}
