/*
 * Tells a KeyboardVisibilityListener whether the keyboard looks shown by comparing the view's
 * height with the largest height seen in the current orientation. That maximum and the orientation
 * are kept in static AppUtils fields shared by all instances.
 */
package fr.ixneria.it.tools;

import android.view.View;
import android.view.ViewTreeObserver;

import fr.ixneria.it.interfaces.KeyboardVisibilityListener;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final KeyboardVisibilityListener listener;
    public int lastHeight;

    public KeyboardLayoutListener(View view, KeyboardVisibilityListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        int height = view.getHeight();
        if (height == this.lastHeight) {
            return;
        }
        this.lastHeight = height;
        // On rotation the maximum resets to 0, so the new height becomes the baseline and reports
        // hidden.
        if (view.getResources().getConfiguration().orientation != AppUtils.noSelection) {
            AppUtils.noSelection = view.getResources().getConfiguration().orientation;
            AppUtils.pendingCount = 0;
        }
        if (height >= AppUtils.pendingCount) {
            AppUtils.pendingCount = height;
        }
        if (height != 0) {
            // For example, a maximum of 1800 with a height of 1100 reports true; a height of 0
            // reports nothing.
            this.listener.onKeyboardVisibilityChanged(AppUtils.pendingCount > height);
        }
    }
}
