/*
 * Copies the dialog's input into the edit activity's enterTextView after each change. That keeps
 * the preview, which the colour and font strips restyle, in step with the typed text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** Shows the text being typed in the text dialog's preview. */
public class EnterTextWatcher implements TextWatcher {
    public final DSLRCamera_Edit_activity<?> activity;

    public EnterTextWatcher(DSLRCamera_Edit_activity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback acts. The text is copied as a plain String, so any spans in the input
        // are dropped.
        activity.enterTextView.setText(s.toString());
    }
}
