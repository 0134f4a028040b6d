/*
 * Gesture listener that reports only a finished single tap as handled; every other gesture keeps
 * SimpleOnGestureListener's default of false.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Recognises a single tap on the side menu (kind 1); scrolls and flings stay with the list.
 */
public final class MenuGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;

    public MenuGestureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
