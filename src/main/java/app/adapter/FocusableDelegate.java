package app.adapter;

import app.view.b_2;
import s1.d_2;
import s1.e_2;

import android.view.View;

/**
 * Delegue permettant de focaliser des elements non standards
 */
public final class FocusableDelegate extends b_2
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
    public void d( View host, e_2 accessibilityNodeInfo )
    {
        // Base accessibility info is filled first, so the clickable and focusable overrides below
        // replace what the host view reported instead of being overwritten by it.
        this.a.onInitializeAccessibilityNodeInfo( host, accessibilityNodeInfo.a );
        accessibilityNodeInfo.a.setClickable( clickable );
        accessibilityNodeInfo.a.setFocusable( clickable );

        // When not clickable, the action d_2.g is passed to h() on the node info, so the node does
        // not keep an action it should not have.
        if ( !clickable )
        {
            accessibilityNodeInfo.h( d_2.g );
        }
    }
}
