/*
 * Requests a fresh dispatch of window insets to the given view's tree, which arrives on the next
 * layout pass.
 */
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Start of a window insets animation: the view tree gets its insets again before the animator runs.
 */
public final class InsetsAnimationDispatcher {
    private InsetsAnimationDispatcher() {
    }

    public static void dispatchStart(View view, Object animation) {
        ViewCompat.requestApplyInsets(view);
    }
}
