package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;

/** Touch on the preview: shows the overlay while the finger is down and feeds the pinch and drag detectors. */
public class CameraTouchListener implements View.OnTouchListener {
    private final DSLRCamera_CameraActivity activity;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public CameraTouchListener(DSLRCamera_CameraActivity activity, ScaleGestureDetector scaleDetector, GestureDetector gestureDetector) {
        this.activity = activity;
        this.scaleDetector = scaleDetector;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.handleOverlayTouch(event);
        scaleDetector.onTouchEvent(event);
        // A drag with two fingers is a pinch, not a move of the focus band.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
