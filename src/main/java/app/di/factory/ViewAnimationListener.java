/*
 * Animation listener whose behavior is picked by kind. Kind 0 shows the view when the animation
 * starts, and kind 1 hides it with GONE when it ends. Any other kind treats the view as a
 * RelativeLayout and makes it visible at start if it is not already. Repeat events do nothing for
 * any kind.
 */
package app.di.factory;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final View view;

    public ViewAnimationListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    private void ignoreStart(Animation animation) {
    }

    private void ignoreEnd(Animation animation) {
    }

    private void ignoreRepeat(Animation animation) {
    }

    private void ignoreLayoutStart(Animation animation) {
    }

    private void ignoreLayoutEnd(Animation animation) {
    }

    private void ignoreLayoutRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Only kind 1 reaches the setVisibility call below; kind 0 and every other kind return
        // first.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                break;
            default:
                return;
        }
        this.view.setVisibility(View.GONE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                this.view.setVisibility(View.VISIBLE);
                return;
            case 1:
                return;
            default:
                // The cast throws ClassCastException if a view that is not a RelativeLayout comes
                // with a kind other than 0 or 1.
                RelativeLayout relativeLayout = (RelativeLayout) this.view;
                // The check skips a needless setVisibility call when the layout is already shown.
                if (relativeLayout.getVisibility() != View.VISIBLE) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
