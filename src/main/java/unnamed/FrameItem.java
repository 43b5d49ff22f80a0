package unnamed;

/** One frame of the frame list: its thumbnail and the frame drawn over the picture. */
public class FrameItem {
    public int thumbResId;
    public int imageResId;

    public FrameItem(int thumbResId, int imageResId) {
        this.thumbResId = thumbResId;
        this.imageResId = imageResId;
    }
}
