/*
 * Installs on a view a StateListAnimator that animates the view's elevation according to its
 * state, using a duration from an integer resource.
 */
package app.ui.appbar;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

public abstract class ElevationHelper {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    public static void applyElevationAnimator(View view, float elevation) {
        int duration = view.getResources().getInteger(2131427330);
        StateListAnimator stateListAnimator = new StateListAnimator();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "elevation", 0.0f);
        // The first matching state set wins. Enabled with one attribute set and another unset
        // gives elevation 0, any other enabled state gives the given elevation, and the empty set
        // matches everything else and gives 0 with no animation.
        stateListAnimator.addState(new int[] {android.R.attr.state_enabled, 2130969936, -2130969937},
                objectAnimator.setDuration(duration));
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "elevation", elevation);
        stateListAnimator.addState(new int[] {android.R.attr.state_enabled}, objectAnimator2.setDuration(duration));
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, "elevation", 0.0f);
        stateListAnimator.addState(new int[0], objectAnimator3.setDuration(0L));
        view.setStateListAnimator(stateListAnimator);
    }
}
