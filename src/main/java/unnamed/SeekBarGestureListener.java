package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.ZenveRel.DSLRCamera.Cameradata.DSLRCamera_CameraActivity;

/**
 * Gestures on a settings bar: a double tap puts the bar back to the progress it had at setup; the
 * bar's change listener then applies it.
 */
public class SeekBarGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final SeekBar seekBar;
    private final int initialProgress;
    private final boolean[] isChanging;

    public SeekBarGestureListener(DSLRCamera_CameraActivity activity, SeekBar seekBar, int initialProgress, boolean[] isChanging) {
        this.seekBar = seekBar;
        this.initialProgress = initialProgress;
        this.isChanging = isChanging;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        isChanging[0] = true;
        seekBar.setProgress(initialProgress);
        return true;
    }
}
