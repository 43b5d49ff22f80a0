/*
 * Passes 40 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 40 button. */
public class TextSize40Listener extends TextSizeListener {
    public TextSize40Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 40);
    }
}
