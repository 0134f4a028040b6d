/*
 * One-shot pre-draw callback that sets the right-hand compound drawable of a CompactHolder's value
 * text. Mode 0 clears the drawable, and any other mode sets the message icon.
 */
package app.list;

import android.view.View;
import android.view.ViewTreeObserver;

public final class IconResetListener implements ViewTreeObserver.OnPreDrawListener {

    public final View view;
    public final CompactHolder holder;
    public final int mode;

    public IconResetListener(View view, CompactHolder holder, int mode) {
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
                holder.value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return true;
            default:
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                holder.value.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_message, 0);
                return true;
        }
    }

}
