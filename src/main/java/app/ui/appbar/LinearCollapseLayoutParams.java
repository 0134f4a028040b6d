/*
 * LinearLayout layout params extended with a collapse mode, an Interpolator and a PendingBroadcast
 * in parallaxHelper. Every constructor only delegates to the matching LinearLayout.LayoutParams
 * constructor, so the three added fields start at 0 or null until callers set them.
 */
package app.ui.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import app.media.PendingBroadcast;

public final class LinearCollapseLayoutParams extends LinearLayout.LayoutParams {

    public int collapseMode;

    public Interpolator interpolator;

    public PendingBroadcast parallaxHelper;

    public LinearCollapseLayoutParams(int width, int height) {
        super(width, height);
    }

    public LinearCollapseLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public LinearCollapseLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public LinearCollapseLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public LinearCollapseLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }
}
