package unnamed;

/** Holder of the callback type that StickerView is created with. */
public class StickerSupport {

    /** Told about sticker events; the editor's one needs none of them. */
    public interface StickerCallback {
    }
}
