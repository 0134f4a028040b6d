package app.ui.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Extra layout parameters used by a {@link CollapsingToolbarLayout} to control how child views
 * behave when appearing inside of its collapsible range.
 */
public final class FrameCollapseLayoutParams extends FrameLayout.LayoutParams {

    /**
     * The collapse mode to use for this view.
     */
    public int collapseMode;

    /**
     * The parallax multiplier to use for this view.
     */
    public float parallaxMultiplier;

    /**
     * Every constructor leaves collapseMode and parallaxMultiplier at 0.
     */
    public FrameCollapseLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * attrs are read only by the superclass; the collapse fields are not filled from them.
     */
    public FrameCollapseLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);

    }

    /**
     * Copying keeps base fields only; the collapse fields reset to 0.
     */
    public FrameCollapseLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }
}
