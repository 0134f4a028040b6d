package app.scroll;

import android.view.View;
import android.view.ViewTreeObserver;

import app.camera.TypedHolder;
import app.nav.host.ScrollTask;

/**
 * Tracks the current scroll position of the watched view.
 * @see ScrollWatcher
 */
public final class ScrollPositionTracker extends ScrollWatcher implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * @param container The container view that will trigger scroll changes.
     * @param view The view whose scroll positions need to be tracked.
     */
    public ScrollPositionTracker(final View container, final TypedHolder view) {
        super(container, view);
    }

    /**
     * Starts following the scroll changes of the view's tree.
     */
    public final void startObserving(final View view) {
        view.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    /**
     * Refreshes the tracked scroll state through the {@link #execute} helper method.
     */
    @Override
    public final void refresh() {
        // Both refresh and scroll changes go through the same execute helper; only the task code
        // differs, 16 here and 14 for a scroll change, so the two paths stay distinguishable.
        execute(new ScrollTask(16, this));
    }

    /**
     * Updates the tracked scroll state when the view is scrolled.
     */
    @Override
    public final void onScrollChanged() {
        // Runs each time the view tree reports a scroll, so this must stay cheap.
        execute(new ScrollTask(14, this));
    }

    /**
     * Retrieves the current X (horizontal) position of the view's scroll state.
     * <p>
     * Defaults to 0 when no value is available.
     *
     * @return the current horizontal scroll position.
     */
    @Override
    public final int getScrollX() {
        // The selector result may be null, so a cast to Integer rather than int avoids an unboxing
        // exception.
        final Integer scrollX = (Integer) execute(ScrollSelector.Companion.getScrollXSelector());
        // A missing value reads as 0, the same as an unscrolled view.
        return scrollX != null ? scrollX : 0;
    }

    /**
     * Gets the current vertical scroll position tracked from the target view.
     * <p>
     * Defaults to 0 when no value is available.
     *
     * @return The last tracked vertical scroll position.
     */
    @Override
    public final int getScrollY() {
        final Integer scrollY = (Integer) execute(ScrollSelector.Companion.getScrollYSelector());
        return scrollY != null ? scrollY : 0;
    }
}
