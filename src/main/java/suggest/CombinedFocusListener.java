/*
 * Lets one view carry two focus listeners, since a View holds only one OnFocusChangeListener.
 */
package suggest;

import android.view.View;

/**
 * Hands a focus change to two listeners in turn; either may be null.
 */
public final class CombinedFocusListener implements View.OnFocusChangeListener {
    private final View.OnFocusChangeListener first;
    private final View.OnFocusChangeListener second;

    public CombinedFocusListener(View.OnFocusChangeListener first, View.OnFocusChangeListener second, int kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // first always runs before second, and if first throws, second does not run.
        if (first != null) {
            first.onFocusChange(view, hasFocus);
        }
        if (second != null) {
            second.onFocusChange(view, hasFocus);
        }
    }
}
