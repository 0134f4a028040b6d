/*
 * Key listener whose behaviour depends on the type code given at construction, and target is cast
 * to match it: type 0 expects a ParentActivity and any other type expects an ActionItemData.
 * Returning true consumes the key event.
 */
package app.auth;

import android.view.KeyEvent;
import android.view.View;

import app.form.ActionItemData;

import fr.ixneria.it.activity.ParentActivity;

public final class KeyPressListener implements View.OnKeyListener {
    public final int type;
    public final Object target;

    public KeyPressListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        Object obj = this.target;
        boolean z = false;
        switch (this.type) {
            case 0:
                String str = ParentActivity.savedLink;
                ParentActivity parentActivity = (ParentActivity) obj;
                parentActivity.getClass();
                // Action 0 is ACTION_DOWN, and 66 and 62 are KEYCODE_ENTER and KEYCODE_SPACE.
                // Pressing Enter or Space therefore validates the navigator once, and releasing
                // the key does not validate it again.
                if (event.getAction() == 0 && (keyCode == 66 || keyCode == 62)) {
                    parentActivity.navigator.validate();
                    z = true;
                }
                return z;
            default:
                if (keyCode == 66 && event.getAction() == 0) {
                    ActionItemData actionItemData = (ActionItemData) obj;
                    if (actionItemData.enabled) {
                        actionItemData.clickListener.onClick(v);
                    }
                    // Enter is consumed even when the item is disabled, so the key does nothing
                    // instead of going on to another handler.
                    z = true;
                }
                return z;
        }
    }
}
