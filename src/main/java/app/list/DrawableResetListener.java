/*
 * One-shot pre-draw callback that sets the right-hand compound drawable of a CellHolder's action
 * text. Mode 0 clears the drawable, and any other mode sets the check image.
 */
package app.list;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawableResetListener implements ViewTreeObserver.OnPreDrawListener {

    public final View view;
    public final CellHolder holder;
    public final int mode;

    public DrawableResetListener(View view, CellHolder holder, int mode) {
        this.mode = mode;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // It unregisters itself before anything else, so it runs on one pass only, and returns
        // true so that frame still draws.
        switch (mode) {
            case 0:
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                holder.action.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return true;
            default:
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                holder.action.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
                return true;
        }
    }

}
