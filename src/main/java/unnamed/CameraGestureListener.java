package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;

/** Drag on the preview: moves the sharp band up or down with the finger, through the Position bar. */
public class CameraGestureListener extends GestureDetector.SimpleOnGestureListener {

    public CameraGestureListener(DSLRCamera_CameraActivity activity) {
        // The bars are the activity's static fields, so the activity itself is not kept.
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
        // The bar spans the preview's height; distanceY is positive when the finger moves up.
        SeekBar bar = DSLRCamera_CameraActivity.positionSeekBar;
        int height = DSLRCamera_CameraActivity.cameraView.getHeight();
        bar.setProgress(bar.getProgress() + Math.round(distanceY / height * bar.getMax()));
        return true;
    }
}
