/*
 * Animator update listener whose type picks which object follows each frame's animated value. Type
 * 0 drives a CollapsingToolbarLayout scrim alpha, type 1 a bottom-sheet drawable's interpolation,
 * type 2 the alpha of two AddressDetailFragment layers, and type 3 a CheckedChangeListener's
 * progress. Any other type drives a TextInputLayout expansion fraction. target must be the class
 * its type casts to, and the animator must yield an Integer for type 0 and a Float for types 1, 2
 * and the default.
 */
package app.ui.appbar;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import address.AddressDetailFragment;

import core.RessourceType;
import core.SimulationStateHolder;

import scope.CoroutineScope;

import listeners.CheckedChangeListener;

public final class MultiUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public MultiUpdateListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue;
        switch (this.type) {
            case 0:
                intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ((CollapsingToolbarLayout) this.target).setScrimAlpha(intValue);
                return;
            case 1:
                float interpolation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                SimulationStateHolder drawable = bottomSheetBehavior.i;
                // Only a changed value updates the drawable's state, marks it dirty and
                // invalidates it, so repeated values trigger no invalidation.
                if (drawable != null && drawable.state.interpolation != interpolation) {
                    RessourceType state = drawable.state;
                    state.interpolation = interpolation;
                    drawable.dirty = true;
                    drawable.invalidateSelf();
                }
                return;
            case 2:
                // A 0..1 fraction becomes a 0..255 alpha by truncation: 0.5 gives 127.5, which is
                // cast to 127.
                intValue = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                AddressDetailFragment addressDetailFragment = (AddressDetailFragment) this.target;
                addressDetailFragment.firstLayer.setAlpha(intValue);
                addressDetailFragment.secondLayer.setAlpha(intValue);
                addressDetailFragment.hostView.invalidate();
                return;
            case 3:
                CoroutineScope coroutineScope = (CoroutineScope) this.target;
                CheckedChangeListener checkedChangeListener = coroutineScope.rootLayer;
                if (checkedChangeListener != null) {
                    // Reads its own animator's absolute value rather than the valueAnimator passed
                    // in, and does nothing while rootLayer is null.
                    checkedChangeListener.setProgress(coroutineScope.animator.getAnimatedValueAbsolute());
                }
                return;
            default:
                ((TextInputLayout) this.target).q1.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
