/*
 * Animates an app bar's fill color from expandedColors toward collapsedColors. Each frame blends
 * their default colors by the animator's Float value and fills the drawable with the result. It
 * tints t0 when its key matches and passes the color to the lift-on-scroll listeners held in p0.
 */
package app.ui.appbar;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import color.ColorBlender;

import com.google.android.material.appbar.AppBarLayout;

import core.SimulationStateHolder;

import java.util.ArrayList;

import util.StringUtils;

public final class TintColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout appBarLayout;

    public final ColorStateList collapsedColors;

    public final SimulationStateHolder drawable;

    public final ColorStateList expandedColors;

    public final Integer tintKey;

    public TintColorUpdateListener(AppBarLayout appBarLayout, ColorStateList expandedColors, ColorStateList collapsedColors, SimulationStateHolder drawable, Integer tintKey) {
        this.appBarLayout = appBarLayout;
        this.expandedColors = expandedColors;
        this.collapsedColors = collapsedColors;
        this.drawable = drawable;
        this.tintKey = tintKey;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBarLayout;
        appBarLayout.getClass();
        // Only the default colors are blended, so state-specific colors in either list play no
        // part.
        int blendedColor = ColorBlender.blend(this.expandedColors.getDefaultColor(), ((Float) valueAnimator.getAnimatedValue()).floatValue(), this.collapsedColors.getDefaultColor());
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(blendedColor);
        SimulationStateHolder drawable = this.drawable;
        drawable.setFillColor(colorStateListValueOf);
        if (appBarLayout.t0 != null) {
            Integer num = appBarLayout.u0;
            // u0 must be non-null and equal to tintKey by Integer.equals, so a null tintKey never
            // tints t0.
            if (num != null && num.equals(this.tintKey)) {
                appBarLayout.t0.setTint(blendedColor);
            }
        }
        ArrayList listeners = appBarLayout.p0;
        if (!listeners.isEmpty()) {
            for (Object listener : listeners) {
                StringUtils.consume(listener);
                // Listeners get elevation 0 and the blended color, and only while the drawable's
                // state has a fill color; an empty list skips the loop entirely.
                if (drawable.state.fillColor != null) {
                    ((AppBarLayout.LiftOnScrollListener) listener).onUpdate(0.0f, blendedColor);
                }
            }
        }
    }
}
