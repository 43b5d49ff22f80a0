package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** State shared between the screens: folder names, the picture being edited and the saved one. */
public class PathConstants {
    public static String folderName = "DSLR Camera";
    public static String subFolder = "DSLRCAM";
    public static String path = "DSLR Camera";

    public static Bitmap editBitmap;
    public static Bitmap currentBitmap;
    public static Bitmap savedBitmap;
    public static String savedImagePath;

    public static final ArrayList<ColorEntry> colorEntries = new ArrayList<>();
}
