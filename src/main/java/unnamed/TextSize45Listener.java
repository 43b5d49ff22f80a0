/*
 * Passes 45 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 45 button. */
public class TextSize45Listener extends TextSizeListener {
    public TextSize45Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 45);
    }
}
