package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/**
 * The text dialog's done button: draws the typed text, in its size, colour and font, into the
 * sticker bitmap, adds it to the picture as a sticker and closes the dialog. Empty text adds
 * nothing.
 */
public class DoneButtonListener implements View.OnClickListener {
    public final DSLRCamera_Edit_activity<?> activity;
    public final Dialog dialog;

    public DoneButtonListener(DSLRCamera_Edit_activity<?> activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TextView text = activity.enterTextView;
        if (text.getText().length() > 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            text.measure(unspecified, unspecified);
            text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(text.getMeasuredWidth(), text.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            text.draw(new Canvas(bitmap));
            DSLRCamera_Edit_activity.sourceBitmap = bitmap;
            activity.addStickerView();
        }
        dialog.dismiss();
    }
}
