package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;

/**
 * Touch on a settings bar: shows the overlay while the finger is down and feeds the bar's gesture
 * detector. Once that detector has taken the touch (isChanging), the rest of the touch is kept from
 * the bar so its thumb does not jump to the finger.
 */
public class SeekBarTouchListener implements View.OnTouchListener {
    private final DSLRCamera_CameraActivity activity;
    private final boolean[] isChanging;
    private final GestureDetector gestureDetector;

    public SeekBarTouchListener(DSLRCamera_CameraActivity activity, boolean[] isChanging, GestureDetector gestureDetector) {
        this.activity = activity;
        this.isChanging = isChanging;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.handleOverlayTouch(event);
        gestureDetector.onTouchEvent(event);
        boolean consumed = isChanging[0];
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            isChanging[0] = false;
        }
        return consumed;
    }
}
