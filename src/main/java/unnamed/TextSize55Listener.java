/*
 * Passes 55 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 55 button. */
public class TextSize55Listener extends TextSizeListener {
    public TextSize55Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 55);
    }
}
