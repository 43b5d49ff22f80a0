/*
 * Passes 50 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 50 button. */
public class TextSize50Listener extends TextSizeListener {
    public TextSize50Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 50);
    }
}
