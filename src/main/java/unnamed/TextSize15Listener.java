/*
 * Passes 15 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 15 button. */
public class TextSize15Listener extends TextSizeListener {
    public TextSize15Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 15);
    }
}
