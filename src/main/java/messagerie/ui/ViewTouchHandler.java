/*
 * One touch listener for three owners, picked by type. Type 0 runs swipe-to-dismiss on a
 * MessageListFragment's list, keeping the gesture state in the fragment's fields from DOWN through
 * MOVE to UP or CANCEL and returning false wherever the list should still see the event. Type 1
 * records an ItemListFragment's scroll position into its selectedIndex. Any other type pans a
 * TouchImageView's matrix by finger drags, treats a near-still release as a click and consumes
 * every event.
 */
package messagerie.ui;

import app.base.ItemListFragment;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.widget.TouchImageView;

import java.util.ArrayList;

/**
 * Listener de toucher partagé : balayage latéral des messages (type 0), recalcul de la position
 * de défilement d'une liste (type 1) et déplacement d'une image zoomable (autres types).
 */
public final class ViewTouchHandler implements View.OnTouchListener
{
    public final int type;
    public final Object owner;

    public ViewTouchHandler(int i, Object owner)
    {
        this.type = i;
        this.owner = owner;
    }

    /**
     * This form always builds a type-1 handler owned by the list.
     */
    public ViewTouchHandler(ItemListFragment list, NestedScrollView scrollView, ParentActivity activity)
    {
        this.type = 1;
        this.owner = list;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (this.type)
        {
            case 0:
            {
                MessageListFragment fragment = (MessageListFragment) this.owner;
                // A locked list gets the event back with no gesture state changed.
                if(!fragment.touchEnabled)
                {
                    return false;
                } else
                {
                    if(fragment.viewWidth < 2)
                        fragment.viewWidth = ((ListView)fragment.viewHolder.listView).getWidth();
                    switch(motionevent.getActionMasked())
                    {
                    case 2: // ACTION_MOVE
                        // MOVE does nothing unless the DOWN hit a row and started tracking.
                        if(fragment.velocityTracker == null)
                            break;
                        fragment.velocityTracker.addMovement(motionevent);
                        float deltaX = motionevent.getRawX() - fragment.downX;
                        float deltaY = motionevent.getRawY() - fragment.downY;
                        // A swipe starts when horizontal travel passes the slop and vertical
                        // travel stays under half of it: with slop 16, deltaX 40 and deltaY 15
                        // qualify, deltaY 25 does not.
                        if(Math.abs(deltaX) > (float)fragment.touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2.0F)
                        {
                            fragment.swiping = true;
                            int offset;
                            if(deltaX > 0.0F)
                                offset = fragment.touchSlop;
                            else
                                offset = -fragment.touchSlop;
                            fragment.swipeOffset = offset;
                            ((ListView)fragment.viewHolder.listView).requestDisallowInterceptTouchEvent(true);
                            // With parent interception stopped, a copy of the event turned into
                            // ACTION_CANCEL, the pointer index kept in its index bits, is fed to
                            // the list so it drops its own press or scroll handling for this
                            // gesture.
                            MotionEvent cancelEvent = MotionEvent.obtain(motionevent);
                            cancelEvent.setAction(3 | motionevent.getActionIndex() << 8);
                            ((ListView)fragment.viewHolder.listView).onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if(fragment.swiping)
                        {
                            // Translation follows the finger less the offset, and alpha falls to 0
                            // at half the width: deltaX 100, offset 16 and width 800 give
                            // translation 84 and alpha 0.75.
                            fragment.downView.setTranslationX(deltaX - (float)fragment.swipeOffset);
                            fragment.downView.setAlpha(Math.max(0.0F, Math.min(1.0F, 1.0F - 2.0F * Math.abs(deltaX) / (float)fragment.viewWidth)));
                            // Consuming the move keeps the list from scrolling while a row is
                            // dragged.
                            return true;
                        }
                        break;

                    case 0: // ACTION_DOWN
                        // The touch point is moved into the list's coordinates by subtracting its
                        // screen location, then tested against each child's hit rectangle.
                        Rect rect = new Rect();
                        int childCount = ((ListView)fragment.viewHolder.listView).getChildCount();
                        int location[] = new int[2];
                        ((ListView)fragment.viewHolder.listView).getLocationOnScreen(location);
                        int x = (int)motionevent.getRawX() - location[0];
                        int y = (int)motionevent.getRawY() - location[1];
                        for(int child = 0; child < childCount; child++)
                        {
                            View childView = ((ListView)fragment.viewHolder.listView).getChildAt(child);
                            childView.getHitRect(rect);
                            if(rect.contains(x, y))
                            {
                                fragment.downView = childView;
                                break;
                            }
                        }

                        // downView is not cleared before the search; after a finished gesture it
                        // is already null, so a touch between rows starts no tracking.
                        if(fragment.downView != null)
                        {
                            fragment.downX = motionevent.getRawX();
                            fragment.downY = motionevent.getRawY();
                            fragment.swipingView = fragment.downView;
                            fragment.downPosition = ((ListView)fragment.viewHolder.listView).getPositionForView(fragment.swipingView);
                            fragment.velocityTracker = VelocityTracker.obtain();
                            fragment.velocityTracker.addMovement(motionevent);
                        }
                        // False so the list still receives the DOWN for its own clicks and
                        // scrolling.
                        return false;

                    case 3: // ACTION_CANCEL
                        if(fragment.velocityTracker != null)
                        {
                            // Only a row already moved by a swipe is animated back to rest.
                            if(fragment.downView != null && fragment.swiping)
                                fragment.downView.animate().translationX(0.0F).alpha(1.0F).setDuration(fragment.animDuration).setListener(null);
                            fragment.velocityTracker.recycle();
                            fragment.velocityTracker = null;
                            fragment.downX = 0.0F;
                            fragment.downY = 0.0F;
                            fragment.downView = null;
                            fragment.downPosition = -1;
                            fragment.swiping = false;
                        }
                        break;

                    case 1: // ACTION_UP
                        if(fragment.velocityTracker != null)
                        {
                            float distanceX = motionevent.getRawX() - fragment.downX;
                            fragment.velocityTracker.addMovement(motionevent);
                            // Units of 1000 make the velocities pixels per second.
                            fragment.velocityTracker.computeCurrentVelocity(1000);
                            float velocityX = fragment.velocityTracker.getXVelocity();
                            float absVelocityX = Math.abs(velocityX);
                            float absVelocityY = Math.abs(fragment.velocityTracker.getYVelocity());
                            boolean dismiss = false;
                            boolean dismissRight = false;
                            // Dragging past half the width dismisses toward the drag side: width
                            // 800 and distanceX -450 dismiss left.
                            if(Math.abs(distanceX) > (float)(fragment.viewWidth / 2) && fragment.swiping)
                            {
                                dismissRight = true;
                                if(distanceX <= 0.0F)
                                    dismissRight = false;
                                dismiss = true;
                            } else
                            if(fragment.minFlingVelocity <= absVelocityX && absVelocityX <= (float)fragment.maxFlingVelocity && absVelocityY < absVelocityX && fragment.swiping)
                            {
                                // Otherwise a fling within the velocity range, more horizontal
                                // than vertical, dismisses only when its direction matches the
                                // drag's, and the side then follows the velocity sign.
                                boolean flingLeft = velocityX < 0.0F;
                                boolean movedLeft = distanceX < 0.0F;
                                boolean sameDirection = false;
                                if(flingLeft == movedLeft)
                                    sameDirection = true;
                                dismiss = sameDirection;
                                dismissRight = false;
                                if(fragment.velocityTracker.getXVelocity() > 0.0F)
                                    dismissRight = true;
                            }
                            // A dismissed row slides a full width off and fades out, with a
                            // RowAnimationListener given its position; any other release returns
                            // the row to rest.
                            if(dismiss && fragment.downPosition != -1)
                            {
                                final int position = fragment.downPosition;
                                fragment.swipingView = fragment.downView;
                                fragment.swipingView.animate().translationX(dismissRight ? fragment.viewWidth : -fragment.viewWidth).alpha(0.0F).setDuration(fragment.animDuration).setListener(new RowAnimationListener(this, position));
                            } else
                            {
                                fragment.downView.animate().translationX(0.0F).alpha(1.0F).setDuration(fragment.animDuration).setListener(null);
                            }
                            // Both outcomes clear the gesture state so the next DOWN starts fresh.
                            fragment.velocityTracker.recycle();
                            fragment.velocityTracker = null;
                            fragment.downX = 0.0F;
                            fragment.downY = 0.0F;
                            fragment.downView = null;
                            fragment.downPosition = -1;
                            fragment.swiping = false;
                        }
                        break;
                    }
                    return false;
                }
            }

            case 1:
            {
                ItemListFragment list = (ItemListFragment) this.owner;
                // Recalculates on DOWN, or on MOVE only while initialized is set.
                if(motionevent.getAction() == 0 || motionevent.getAction() == 2 && list.initialized)
                {
                    // The view's vertical scroll offset is stored, and the loop may replace it
                    // with an entry of selectedItems.
                    list.selectedIndex = view.getScrollY();
                    ArrayList positions = list.selectedItems;
                    for(int i = 0; i < positions.size(); i++)
                    {
                        int start = (Integer) positions.get(i);
                        int end = (Integer) positions.get(i);
                        if(list.selectedIndex <= start && list.selectedIndex >= end)
                        {
                            list.selectedIndex = (Integer) positions.get(i);
                            break;
                        }
                    }
                    // Cleared so later MOVEs stop recalculating until initialized is set again.
                    list.initialized = false;
                }
                Log.d("calculDuProchain", "" + list.selectedIndex);
                // Returning false lets the scrolling view keep handling the touch.
                return false;
            }

            default:
            {
                TouchImageView image = (TouchImageView) this.owner;
                // The scale detector sees every event first so pinching works alongside dragging.
                image.scaleDetector.onTouchEvent(motionevent);
                PointF current = new PointF(motionevent.getX(), motionevent.getY());
                int action = motionevent.getAction();
                if(action == 0)
                {
                    image.last.set(current);
                    image.start.set(image.last);
                    // Mode 1 lets MOVE pan the image; UP and action 6, a secondary pointer
                    // lifting, reset it to 0.
                    image.mode = 1;
                } else
                if(action == 1)
                {
                    image.mode = 0;
                    int moveX = (int)Math.abs(current.x - image.start.x);
                    int moveY = (int)Math.abs(current.y - image.start.y);
                    // A release within 3 px of the DOWN point on both axes counts as a tap: start
                    // (100,100) and end (102,101) call performClick.
                    if(moveX < 3 && moveY < 3)
                        image.performClick();
                } else
                if(action == 2)
                {
                    if(image.mode == 1)
                    {
                        float dragX = current.x - image.last.x;
                        float dragY = current.y - image.last.y;
                        // Pas de déplacement sur un axe où l'image zoomée tient dans la vue
                        float translateX = image.origWidth * image.saveScale <= image.viewWidth ? 0.0F : dragX;
                        float translateY = image.origHeight * image.saveScale <= image.viewHeight ? 0.0F : dragY;
                        image.matrix.postTranslate(translateX, translateY);
                        image.fixTranslation();
                        // Storing the current point makes each MOVE pan by the distance since the
                        // previous one.
                        image.last.set(current.x, current.y);
                    }
                } else
                if(action == 6)
                {
                    image.mode = 0;
                }
                // The matrix is applied and the view redrawn after every event, and true keeps the
                // rest of the gesture coming here.
                image.setImageMatrix(image.matrix);
                image.invalidate();
                return true;
            }
        }
    }
}
