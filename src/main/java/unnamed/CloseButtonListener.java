package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's close button: closes the dialog and adds nothing. */
public class CloseButtonListener implements View.OnClickListener {
    public final DSLRCamera_Edit_activity<?> activity;
    public final Dialog dialog;

    public CloseButtonListener(DSLRCamera_Edit_activity<?> activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
