/*
 * Passes 25 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 25 button. */
public class TextSize25Listener extends TextSizeListener {
    public TextSize25Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 25);
    }
}
