package unnamed;

/** A capture request waiting in the camera view for its next frame. */
public interface CaptureCallback {
}
