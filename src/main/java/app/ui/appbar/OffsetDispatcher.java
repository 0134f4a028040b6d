package app.ui.appbar;

import android.view.View;
import android.widget.FrameLayout;

import collapse.TextCollapseHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.gluten.listeners.DemandesPrecedentesFragment;

import java.util.WeakHashMap;

import app.core.MathUtils;

import app.ui.BaseActivity;

import util.StringUtils;

import app.view.ViewStateCache;
import viewcompat.WindowInsetsWrapper;

/**
 * Type 0 positions a collapsing toolbar's children and title; any other type swaps a back-button
 * image. target must match the type.
 */
public final class OffsetDispatcher implements OffsetListener {
    public final int type;
    public final Object target;

    public OffsetDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        switch (this.type) {
            case 0:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                // The offset is stored first because it is read again below to place the title
                // text.
                collapsingToolbarLayout.w0 = i;
                WindowInsetsWrapper windowInsets = collapsingToolbarLayout.y0;
                // No insets yet counts as a top inset of zero.
                int insetTop = windowInsets != null ? windowInsets.getSystemWindowInsetTop() : 0;
                int childCount = collapsingToolbarLayout.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = collapsingToolbarLayout.getChildAt(i2);
                    FrameCollapseLayoutParams frameCollapseLayoutParams = (FrameCollapseLayoutParams) childAt.getLayoutParams();
                    ViewOffsetHelper offsetHelper = CollapsingToolbarLayout.b(childAt);
                    int collapseMode = frameCollapseLayoutParams.collapseMode;
                    if (collapseMode != 1) {
                        if (collapseMode == 2) {
                            // Parallax: an offset of -100 with a multiplier of 0.5 moves the child
                            // down Math.round(50) = 50 px. Mode 0 children are not moved.
                            offsetHelper.setTopAndBottomOffset(Math.round((-i) * frameCollapseLayoutParams.parallaxMultiplier));
                        }
                    } else {
                        ViewOffsetHelper childHelper = CollapsingToolbarLayout.b(childAt);
                        FrameLayout.LayoutParams marginParams = (FrameCollapseLayoutParams) childAt.getLayoutParams();
                        // Pinned: the child follows -i, clamped between 0 and the room left below
                        // it, so it never slides past the layout's bottom margin.
                        offsetHelper.setTopAndBottomOffset(MathUtils.clamp(-i, 0, (collapsingToolbarLayout.getHeight() - childHelper.layoutTop) - childAt.getHeight() - marginParams.bottomMargin));
                    }
                }
                collapsingToolbarLayout.d();
                if (collapsingToolbarLayout.n0 != null && insetTop > 0) {
                    WeakHashMap weakHashMap = ViewStateCache.viewMap;
                    collapsingToolbarLayout.postInvalidateOnAnimation();
                }
                int height = collapsingToolbarLayout.getHeight();
                WeakHashMap weakHashMap2 = ViewStateCache.viewMap;
                // Collapse range, which is height minus minimum height minus the top inset.
                int minimumHeight = (height - collapsingToolbarLayout.getMinimumHeight()) - insetTop;
                float scrimVisibleHeightTrigger = height - collapsingToolbarLayout.getScrimVisibleHeightTrigger();
                TextCollapseHelper textHelper = collapsingToolbarLayout.k;
                // Fraction at which the scrim shows, capped at 1. For example, height 300, trigger
                // 150 and range 200 give 150 / 200 = 0.75.
                float fadeStart = Math.min(1.0f, scrimVisibleHeightTrigger / minimumHeight);
                textHelper.fadeStartFraction = fadeStart;
                textHelper.fadeThresholdFraction = StringUtils.scaleAndOffset(1.0f, fadeStart, 0.5f, fadeStart);
                textHelper.currentOffsetY = collapsingToolbarLayout.w0 + minimumHeight;
                // For example, an offset of -100 with a range of 200 gives an expansion fraction
                // of 0.5.
                textHelper.setExpansionFraction(Math.abs(i) / (float) minimumHeight);
                return;
            default:
                // This is zero only when |offset| equals the total scroll range, i.e. fully
                // collapsed; any other offset uses the second image.
                int totalScrollRange = Math.abs(i) - appBarLayout.getTotalScrollRange();
                DemandesPrecedentesFragment demandesPrecedentesFragment = (DemandesPrecedentesFragment) this.target;
                if (totalScrollRange == 0) {
                    ((BaseActivity) demandesPrecedentesFragment.requireActivity()).backButton.setImageResource(2131231152);
                    return;
                } else {
                    ((BaseActivity) demandesPrecedentesFragment.requireActivity()).backButton.setImageResource(2131231151);
                    return;
                }
        }
    }
}
