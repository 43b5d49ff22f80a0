/*
 * Passes 10 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 10 button. */
public class TextSize10Listener extends TextSizeListener {
    public TextSize10Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 10);
    }
}
