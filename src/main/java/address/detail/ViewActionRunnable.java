/*
 * Deferred action on one view, chosen by an action code: clear its focus, move focus downward,
 * make it clickable, or show the soft keyboard for it.
 */
package address.detail;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewActionRunnable implements Runnable
{
    public final int actionId;
    public final View view;

    public ViewActionRunnable( View view, int i) {
        this.actionId = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        View view = this.view;
        switch (i) {
            case 0:
                view.clearFocus();
                return;
            case 1:
                // Direction 130 is View.FOCUS_DOWN; when no focusable view lies in that direction,
                // nothing happens.
                View findNextFocus = view.focusSearch(130);
                if (findNextFocus != null) {
                    findNextFocus.requestFocus();
                    return;
                }
                return;
            case 2:
                view.setClickable(true);
                return;
            default:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
        }
    }

}
