package unnamed;

import java.util.List;

/** Builds the colour temperature table, one entry per call. */
public class ColorTable {
    public static void add(int red, int green, int blue, List<ColorEntry> entries) {
        entries.add(new ColorEntry(red, green, blue));
    }
}
