package unnamed;

import android.view.View;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size button: shows the size panel. */
public class SizeButtonListener extends TextPanelListener {
    public SizeButtonListener(DSLRCamera_Edit_activity<?> activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        showPanel(activity.numberLayout);
    }
}
