/*
 * Shows the ChildHostFragment back button only while its child back stack holds more than one
 * entry, so the first child, entry one, never offers a way back. Example: with two entries the
 * button is visible; after popping to one, it is invisible.
 */
package app.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class ListVisibilityListener implements FragmentManager.OnBackStackChangedListener {
    public final ChildHostFragment owner;

    public ListVisibilityListener(ChildHostFragment chileHostFragment) {
        this.owner = chileHostFragment;
    }

    /**
     * The transition callbacks are left empty; only the count after a change matters.
     */
    @Override
    public final void onBackStackChangeStarted(Fragment baseFragment, boolean z) {
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment baseFragment, boolean z) {
    }

    @Override
    public final void onBackStackChanged() {
        ChildHostFragment chileHostFragment = this.owner;
        int size = chileHostFragment.childFragmentManager.getBackStackEntryCount();

        if (size > 1) {
            chileHostFragment.toolbarButton.setVisibility(View.VISIBLE);
        } else {
            chileHostFragment.toolbarButton.setVisibility(View.INVISIBLE);
        }
    }
}
