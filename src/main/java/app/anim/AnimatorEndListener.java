/*
 * Keyed by an integer kind with an untyped target that the matching branch casts; only kind 11 has
 * a branch, so the end of any other animation is ignored.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.auth.LoginMessageHandler;

/**
 * Runs the step that follows an animation. Kind 11: the splash screen has faded out, so it leaves
 * the layout and the login screen starts loading.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 11) {
            // For kind 11 the target must be a LoginMessageHandler, or this cast throws.
            LoginMessageHandler handler = (LoginMessageHandler) target;
            // GONE also gives up the splash's layout space, so the login screen is laid out
            // without it before loading starts.
            handler.activity.splashView.setVisibility(View.GONE);
            handler.activity.startLoading();
        }
    }
}
