package unnamed;

import android.widget.Toast;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraView;

/** Tells the user, on the UI thread, that the camera could not be opened. */
public class CameraErrorReporter implements Runnable {
    private final DSLRCamera_CameraView view;
    private final Throwable error;

    public CameraErrorReporter(DSLRCamera_CameraView view, Throwable error) {
        this.view = view;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(view.getContext(), "The camera could not be opened: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
