/*
 * Lets the user drag and fling an AppBarLayout header inside a CoordinatorLayout. On a down,
 * onInterceptTouchEvent decides whether the gesture may drag by hit-testing the header and
 * checking the last nested scrolling child, then claims moves once they pass the touch slop.
 * onTouchEvent shifts the offset by each move. On release it starts an OverScroller fling that a
 * posted DeferredTask advances frame by frame until onFlingFinished. Touch fields are state shared
 * by both methods and that task, and subclasses supply reading and writing of the offset.
 */
package app.ui.appbar;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class HeaderBehavior extends ViewOffsetBehavior {
    /**
     * -1 means no pointer is tracked; it is set on a down that may drag and cleared on up or
     * cancel.
     */
    public int activePointerId;
    /**
     * The pending fling step, kept so that a new fling can remove it before posting its own.
     */
    public DeferredTask flingRunnable;
    public boolean isDragging;
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * Stays -1 until the first intercepted event reads the platform's scaled touch slop.
     */
    public int touchSlop = -1;
    /**
     * Obtained on a down that may drag, then recycled and set to null on up or cancel.
     */
    public VelocityTracker velocityTracker;
    /** The nested scrolling child last seen; while it can scroll up, the header is not dragged. */
    public Reference lastNestedScrollingChildRef;

    public HeaderBehavior() {
    }

    public HeaderBehavior(int i) {
        super(i);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int pointerIndex;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // 2 is ACTION_MOVE. Once a drag is under way, the event is intercepted when the pointer
        // moves more than touchSlop. For example, with slop 8, lastTouchY 100 and y 109, the move
        // is 9, which exceeds 8, so the event is taken and 109 becomes the new base.
        if (motionEvent.getActionMasked() == 2 && this.isDragging) {
            int i = this.activePointerId;
            // A lost active pointer ends interception for this event, and the event is not fed to
            // the velocity tracker.
            if (i == -1 || (pointerIndex = motionEvent.findPointerIndex(i)) == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(pointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // 0 is ACTION_DOWN, which decides afresh whether this gesture may drag the header.
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) motionEvent.getX();
            int y2 = (int) motionEvent.getY();
            Reference scrollingChildRef = this.lastNestedScrollingChildRef;
            View scrollingChild;
            boolean canDrag = false;
            // A scrolling child that is hidden or can still scroll up blocks dragging the header.
            if (scrollingChildRef == null || !((scrollingChild = (View) scrollingChildRef.get()) == null || !scrollingChild.isShown() || scrollingChild.canScrollVertically(-1))) {
                // A reference whose view has been cleared also blocks dragging; with no reference
                // at all, only the hit test on the header decides.
                canDrag = coordinatorLayout.isPointInChildBounds(view, x, y2);
            }
            this.isDragging = canDrag;
            if (canDrag) {
                this.lastTouchY = y2;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // A touch during a running fling stops it and claims the gesture at once. This
                // early return skips feeding the event to the velocity tracker.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Other paths record the event so that a later release can compute a fling velocity.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        boolean flung;
        int actionMasked = motionEvent.getActionMasked();
        // Action codes: 1 is ACTION_UP, 2 is ACTION_MOVE, 3 is ACTION_CANCEL and 6 is
        // ACTION_POINTER_UP.
        if (actionMasked != 1) {
            flung = false;
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    if (actionMasked == 6) {
                        // Tracking moves to another pointer: if index 0 lifts, index 1 is chosen,
                        // otherwise index 0. The +0.5f rounds y to the nearest pixel for
                        // non-negative values.
                        int pointerIndex = motionEvent.getActionIndex() == 0 ? 1 : 0;
                        this.activePointerId = motionEvent.getPointerId(pointerIndex);
                        this.lastTouchY = (int) (motionEvent.getY(pointerIndex) + 0.5f);
                    }
                } else {
                    // Cancel resets the drag state and frees the tracker without starting a fling.
                    this.isDragging = false;
                    this.activePointerId = -1;
                    VelocityTracker velocityTracker = this.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                }
            } else {
                // Moves follow the active pointer only, and the event is dropped if that pointer
                // is missing.
                int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }
                int y2 = (int) motionEvent.getY(pointerIndex);
                // The finger's travel since the last event shifts the offset, clamped to
                // -totalScrollRange..0. For example, offset -40 with lastTouchY 300 and y 280 asks
                // for -60.
                int i = this.lastTouchY - y2;
                this.lastTouchY = y2;
                setHeaderTopBottomOffset2(coordinatorLayout, view, getTopAndBottomOffset2() - i, -((AppBarLayout) view).getTotalScrollRange(), 0);
            }
        } else {
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.addMovement(motionEvent);
                // A unit of 1000 gives the velocity in pixels per second, read for the active
                // pointer.
                this.velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                AppBarLayout appBarLayout = (AppBarLayout) view;
                int i2 = -appBarLayout.getTotalScrollRange();
                // An earlier fling step is removed so that only one posted task advances the
                // scroller.
                if (this.flingRunnable != null) {
                    view.removeCallbacks(this.flingRunnable);
                    this.flingRunnable = null;
                }
                if (this.scroller == null) {
                    this.scroller = new OverScroller(view.getContext());
                }
                // The fling moves only along y, starts at the current offset and is bounded to
                // -totalScrollRange..0. With a range of 200, the header can end anywhere from -200
                // to 0.
                this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, i2, 0);
                // While the scroller still has motion, a type-0 DeferredTask steps it each
                // animation frame; a fling with nothing to animate finishes at once.
                if (this.scroller.computeScrollOffset()) {
                    DeferredTask runnable = this.flingRunnable = new DeferredTask(this, coordinatorLayout, view, 0);
                    view.postOnAnimation(runnable);
                } else {
                    onFlingFinished(coordinatorLayout, view);
                }
                // flung is true whenever a tracker existed at release, even if the fling finished
                // at once.
                flung = true;
            } else {
                flung = false;
            }
            this.isDragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker3 = this.velocityTracker;
            if (velocityTracker3 != null) {
                velocityTracker3.recycle();
                this.velocityTracker = null;
            }
        }
        // After up or cancel the tracker is already null, so only other events are recorded here.
        VelocityTracker velocityTracker4 = this.velocityTracker;
        if (velocityTracker4 != null) {
            velocityTracker4.addMovement(motionEvent);
        }
        // The event is consumed while dragging, or on a release that started a fling.
        if (!this.isDragging) {
            return flung;
        }
        return true;
    }

    /**
     * Called when a fling of the header ends; the header stays where the fling left it.
     */
    public void onFlingFinished(CoordinatorLayout coordinatorLayout, View view) {
    }

    public abstract int getTopAndBottomOffset2();

    /**
     * Passes the widest int bounds, so only the given value limits the offset. The fling step
     * relies on the bounds already given to the scroller.
     */
    public final void setHeaderTopBottomOffset(CoordinatorLayout coordinatorLayout, View view, int i) {
        setHeaderTopBottomOffset2(coordinatorLayout, view, i, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Callers here pass either -totalScrollRange and 0, or the full int range, as i2 and i3.
     */
    public abstract int setHeaderTopBottomOffset2(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3);
}
