/*
 * onOffsetChanged ignores kind and decides only the alpha of the title.
 */
package app.ui;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Offset listener of the collapsing app bar: while a header is shown expanded its subtitle stands
 * for the title, which shows again once the header is collapsed, unless the screen hides it.
 */
final class EventType implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final BaseActivity activity;

    EventType(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (activity.titleView != null) {
            // Collapsed means the offset equals minus the total scroll range: with a range of 300,
            // an offset of -300 gives 0 and counts as collapsed.
            boolean collapsed = verticalOffset + appBarLayout.getTotalScrollRange() == 0;
            boolean headerShown = activity.subtitleView != null
                    && activity.subtitleView.getVisibility() == android.view.View.VISIBLE;
            // Alpha is changed instead of visibility, so the title keeps its space in the toolbar.
            activity.titleView.setAlpha(!activity.hideTitle && (collapsed || !headerShown) ? 1f : 0f);
        }
    }
}
