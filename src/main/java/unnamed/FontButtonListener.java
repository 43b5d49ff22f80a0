package unnamed;

import android.view.View;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's font button: shows the font panel. */
public class FontButtonListener extends TextPanelListener {
    public FontButtonListener(DSLRCamera_Edit_activity<?> activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        showPanel(activity.fontRecycler);
    }
}
