package unnamed;

import android.view.View;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** Base of the text dialog's font, size and colour buttons: each shows its own panel only. */
public abstract class TextPanelListener implements View.OnClickListener {
    public final DSLRCamera_Edit_activity<?> activity;

    public TextPanelListener(DSLRCamera_Edit_activity<?> activity) {
        this.activity = activity;
    }

    public void showPanel(View panel) {
        activity.fontRecycler.setVisibility(View.GONE);
        activity.numberLayout.setVisibility(View.GONE);
        activity.colorRecycler.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
    }
}
