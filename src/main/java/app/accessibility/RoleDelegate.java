/*
 * Lets a custom view report a standard widget class, so accessibility services announce it with
 * that control's role.
 */
package app.accessibility;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Gives a view that is not a standard control the role that accessibility services announce.
 * Kind 8 is a button: the info icons that open a popup when clicked.
 */
public final class RoleDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public RoleDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default info is filled first, so only the class name is replaced; any kind other
        // than 8 keeps the class name the view already reported.
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (this.kind == 8) {
            info.setClassName(Button.class.getName());
        }
    }
}
