package unnamed;

import android.media.MediaActionSound;
import android.view.View;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;

/**
 * The shutter (and the save button of an opened picture): plays the shutter sound, flashes the
 * screen and asks the camera view to save its next frame.
 */
public class CaptureClickListener implements View.OnClickListener {
    public final DSLRCamera_CameraActivity activity;
    private final MediaActionSound shutterSound;
    private final View flashView;

    public CaptureClickListener(DSLRCamera_CameraActivity activity, MediaActionSound shutterSound, View flashView) {
        this.activity = activity;
        this.shutterSound = shutterSound;
        this.flashView = flashView;
    }

    @Override
    public void onClick(View view) {
        shutterSound.play(MediaActionSound.SHUTTER_CLICK);

        // A white flash that fades out and leaves the view hidden again.
        flashView.setAlpha(1f);
        flashView.setVisibility(View.VISIBLE);
        flashView.animate().alpha(0f).setDuration(300).withEndAction(() -> flashView.setVisibility(View.GONE));

        synchronized (DSLRCamera_CameraActivity.cameraView) {
            DSLRCamera_CameraActivity.cameraView.pendingCapture = new CaptureTask(this);
        }
        DSLRCamera_CameraActivity.cameraView.requestRender();
    }
}
