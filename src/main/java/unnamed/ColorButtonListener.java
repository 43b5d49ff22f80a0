package unnamed;

import android.view.View;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's colour button: shows the colour panel. */
public class ColorButtonListener extends TextPanelListener {
    public ColorButtonListener(DSLRCamera_Edit_activity<?> activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        showPanel(activity.colorRecycler);
    }
}
