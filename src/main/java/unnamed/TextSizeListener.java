package unnamed;

import android.view.View;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** Base of the text dialog's size buttons: sets the typed text to one size (in sp). */
public class TextSizeListener implements View.OnClickListener {
    public final DSLRCamera_Edit_activity<?> activity;
    public final int size;

    public TextSizeListener(DSLRCamera_Edit_activity<?> activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void onClick(View v) {
        activity.selectedValue = size;
        activity.enterTextView.setTextSize(size);
    }
}
