package unnamed;

/** The request to save the next rendered frame, made by the shutter that owns it. */
public class CaptureTask implements CaptureCallback {
    public final CaptureClickListener owner;

    public CaptureTask(CaptureClickListener owner) {
        this.owner = owner;
    }
}
