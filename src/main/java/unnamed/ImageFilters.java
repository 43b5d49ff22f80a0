package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/** Effect 2 of the editor: a sepia tone, on its thumbnail and on the picture alike. */
public class ImageFilters {
    public static void apply(ImageView imageView) {
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.393f, 0.769f, 0.189f, 0.0f, 0.0f,
                0.349f, 0.686f, 0.168f, 0.0f, 0.0f,
                0.272f, 0.534f, 0.131f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
    }
}
