package unnamed;

import android.widget.Toast;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;

/** Tells the user, on the UI thread, whether the captured picture was saved and where. */
public class SaveResultNotifier implements Runnable {
    private final CaptureTask task;
    private final boolean success;

    public SaveResultNotifier(CaptureTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        String message = success ? "Picture saved: " + DSLRCamera_CameraActivity.lastSavedFile : "The picture could not be saved";
        Toast.makeText(task.owner.activity, message, Toast.LENGTH_LONG).show();
    }
}
