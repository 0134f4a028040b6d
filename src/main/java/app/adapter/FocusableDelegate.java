package app.adapter;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

/**
 * Delegue permettant de focaliser des elements non standards
 */
public final class FocusableDelegate extends AccessibilityDelegateCompat
{
    public final boolean clickable;

    /**
     * Constructeur
     *
     * @param clickable
     *     the clickable
     */
    public FocusableDelegate( boolean clickable )
    {
        super();
        this.clickable = clickable;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo( View host, AccessibilityNodeInfoCompat accessibilityNodeInfo )
    {
        // Base accessibility info is filled first, so the clickable and focusable overrides below
        // replace what the host view reported instead of being overwritten by it.
        super.onInitializeAccessibilityNodeInfo( host, accessibilityNodeInfo );
        accessibilityNodeInfo.setClickable( clickable );
        accessibilityNodeInfo.setFocusable( clickable );

        // When not clickable, the click action is removed from the node info, so the node does
        // not keep an action it should not have.
        if ( !clickable )
        {
            accessibilityNodeInfo.removeAction( AccessibilityActionCompat.ACTION_CLICK );
        }
    }
}
