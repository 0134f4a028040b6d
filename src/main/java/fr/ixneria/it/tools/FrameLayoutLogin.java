/*
 * A FrameLayout that watches touch gestures on their way to its children and calls performClick
 * when a gesture does not fall on one particular round image view listed in viewsToCheck. The down
 * event stores the raw screen position; an up or cancel event then tests that stored point against
 * the on-screen bounds of each CircleImageView in the list. Interception returns false on every
 * path, so children still receive all events. getAllChildren is a static helper that flattens a
 * view tree into a list. viewsToCheck must be non-null by the first up or cancel event, since it
 * is iterated without a check.
 */
package fr.ixneria.it.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base.LayoutListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;

public class FrameLayoutLogin extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    public ArrayList<View> viewsToCheck;
    public float lastRawX;
    public float lastRawY;

    public FrameLayoutLogin(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(2, this, this));
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(2, this, this));
    }

    // Flattens the view tree; each child's views are preceded by their parent group
    public static ArrayList getAllChildren(View view) {
        // For a group G with leaf children A and B the result is [G, A, G, B]: the group is
        // repeated before each child's subtree, and a group with no children yields an empty list.
        if (view instanceof ViewGroup) {
            ArrayList arrayList = new ArrayList();
            int childCount = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < childCount; i++) {
                ArrayList withParent = new ArrayList();
                withParent.add(view);
                withParent.addAll(getAllChildren(((ViewGroup) view).getChildAt(i)));
                arrayList.addAll(withParent);
            }
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(view);
        return arrayList2;
    }

    // Performs a click when the touch did not end on the round image view
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        super.onInterceptTouchEvent(motionEvent);
        // Action 0 is ACTION_DOWN; its raw position is kept because the later test uses where the
        // gesture started, not where it ended.
        if (motionEvent.getAction() == 0) {
            lastRawY = motionEvent.getRawY();
            lastRawX = motionEvent.getRawX();
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            float rawX = lastRawX;
            float rawY = lastRawY;
            View view = null;
            int[] iArr = new int[2];
            Iterator iterator = viewsToCheck.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                View view2 = (View) iterator.next();
                view2.getLocationOnScreen(iArr);
                int i = iArr[0];
                int i2 = iArr[1];
                if (view2 instanceof CircleImageView) {
                    float f = (float) i;
                    // Bounds are exclusive: a point exactly on the left or top edge, or at left
                    // plus width, counts as outside the view.
                    if (rawX > f && rawX < ((float) view2.getWidth()) + f) {
                        float f2 = (float) i2;
                        if (rawY > f2 && rawY < ((float) view2.getHeight()) + f2 && view2.getId() == 2131363069) {
                            view = view2;
                            break;
                        }
                    }
                }
            }
            // Only when no matching view was found does the click fire, and false is still
            // returned so the event is not consumed.
            if (view == null) {
                performClick();
                return false;
            }
        }
        return false;
    }
}
