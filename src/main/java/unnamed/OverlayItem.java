package unnamed;

/** One overlay of the overlay list: its thumbnail and the overlay drawn over the picture. */
public class OverlayItem {
    public int thumbResId;
    public int imageResId;

    public OverlayItem(int thumbResId, int imageResId) {
        this.thumbResId = thumbResId;
        this.imageResId = imageResId;
    }
}
