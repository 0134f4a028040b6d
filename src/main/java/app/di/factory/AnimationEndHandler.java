/*
 * Animation listener that acts when an animation ends: it hides the given layout, tells
 * DialogHelper whether the panel was shown or hidden, and then runs an optional callback. Start
 * and repeat events are ignored, and all of its state is fixed at construction.
 */
package app.di.factory;

import android.view.View;
import app.base.ButtonPanelFragment;
import app.capture.DialogHelper;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class AnimationEndHandler implements Animation.AnimationListener {
    public final AnimationCallback listener;
    public final ButtonPanelFragment target;
    public final DialogHelper owner;
    public final RelativeLayout layout;
    public final boolean show;

    public AnimationEndHandler(DialogHelper dialogHelper, RelativeLayout relativeLayout, boolean z, ButtonPanelFragment buttonPanelFragment, AnimationCallback runnable) {
        this.owner = dialogHelper;
        this.layout = relativeLayout;
        // show picks the DialogHelper handler that runs at the end: true calls handleShown, false
        // calls handleHidden.
        this.show = z;
        this.target = buttonPanelFragment;
        this.listener = runnable;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The layout becomes INVISIBLE in both cases, which keeps its space in the parent, and
        // this happens before either handler runs.
        this.layout.setVisibility(View.INVISIBLE);
        if (this.show) {
            DialogHelper.handleShown(this.target);
        } else {
            DialogHelper.handleHidden(this.target);
        }
        AnimationCallback runnable = this.listener;
        // The callback is optional, and a null one is skipped.
        if (runnable != null) {
            runnable.onFinished();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
