/*
 * Applies an animated Float elevation to an app bar's background drawable on each frame. The same
 * value goes to t0 when it is also a SimulationStateHolder. Each listener in p0 then receives the
 * elevation together with the drawable's resolved tint color.
 */
package app.ui.appbar;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import core.SimulationStateHolder;

import java.util.Iterator;

public final class ScrimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout appBarLayout;

    public final SimulationStateHolder drawable;

    public ScrimUpdateListener(AppBarLayout appBarLayout, SimulationStateHolder drawable) {
        this.appBarLayout = appBarLayout;
        this.drawable = drawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBarLayout;
        // Calling getClass() on a null layout throws NullPointerException before any drawable is
        // changed.
        appBarLayout.getClass();
        float elevation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        SimulationStateHolder drawable = this.drawable;
        drawable.setElevation(elevation);
        Drawable drawable2 = appBarLayout.t0;
        if (drawable2 instanceof SimulationStateHolder) {
            ((SimulationStateHolder) drawable2).setElevation(elevation);
        }
        // Listeners are called in list order, after both drawables have been updated.
        Iterator it = appBarLayout.p0.iterator();
        while (it.hasNext()) {
            ((AppBarLayout.LiftOnScrollListener) it.next()).onUpdate(elevation, drawable.getResolvedTintColor());
        }
    }
}
