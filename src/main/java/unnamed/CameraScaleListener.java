package unnamed;

import android.view.ScaleGestureDetector;
import android.widget.SeekBar;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;

/** Pinch on the preview: spreading the fingers blurs more, closing them blurs less, through the Blur bar. */
public class CameraScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public CameraScaleListener(DSLRCamera_CameraActivity activity) {
        // The bars are the activity's static fields, so the activity itself is not kept.
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // A change of scale by a tenth moves the bar by a tenth of its length.
        SeekBar bar = DSLRCamera_CameraActivity.blurSeekBar;
        bar.setProgress(bar.getProgress() + Math.round((detector.getScaleFactor() - 1f) * bar.getMax()));
        return true;
    }
}
