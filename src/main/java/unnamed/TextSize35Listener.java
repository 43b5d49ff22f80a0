/*
 * Passes 35 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 35 button. */
public class TextSize35Listener extends TextSizeListener {
    public TextSize35Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 35);
    }
}
