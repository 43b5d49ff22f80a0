/*
 * Passes 20 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 20 button. */
public class TextSize20Listener extends TextSizeListener {
    public TextSize20Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 20);
    }
}
