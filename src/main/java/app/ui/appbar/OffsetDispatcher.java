package app.ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

import app.gluten.listeners.DemandesPrecedentesFragment;

import app.ui.BaseActivity;

/**
 * Type 0 stands for a collapsing toolbar's own offset listener; any other type swaps a back-button
 * image. target must match the type.
 */
public final class OffsetDispatcher implements OffsetListener {
    public final int type;
    public final Object target;

    public OffsetDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        switch (this.type) {
            case 0:
                // Type 0 is CollapsingToolbarLayout's own offset listener (child offsets, scrim and
                // title from the layout's private state); the library registers and runs it itself.
                return;
            default:
                // This is zero only when |offset| equals the total scroll range, i.e. fully
                // collapsed; any other offset uses the second image.
                int totalScrollRange = Math.abs(i) - appBarLayout.getTotalScrollRange();
                DemandesPrecedentesFragment demandesPrecedentesFragment = (DemandesPrecedentesFragment) this.target;
                if (totalScrollRange == 0) {
                    ((BaseActivity) demandesPrecedentesFragment.requireActivity()).backButton.setImageResource(2131231152);
                    return;
                } else {
                    ((BaseActivity) demandesPrecedentesFragment.requireActivity()).backButton.setImageResource(2131231151);
                    return;
                }
        }
    }
}
