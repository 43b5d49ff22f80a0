/*
 * Passes 30 to TextSizeListener, which stores it as selectedValue and sets the text's size.
 */
package unnamed;

import com.ZenveRel.DSLRCamera.DSLRCamera_Edit_activity;

/** The text dialog's size 30 button. */
public class TextSize30Listener extends TextSizeListener {
    public TextSize30Listener(DSLRCamera_Edit_activity<?> activity) {
        super(activity, 30);
    }
}
