package app.base;

import android.view.View;

import app.fragment.BackStackListener;
import app.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Shows the child host's back button only when its child back stack holds more than one entry.
 */
public final class ListVisibilityListener implements BackStackListener {
    public final ChildHostFragment owner;

    public ListVisibilityListener(ChildHostFragment chileHostFragment) {
        this.owner = chileHostFragment;
    }

    @Override
    public final void onBackStackChangeStarted(BaseFragment baseFragment, boolean z) {
    }

    @Override
    public final void onBackStackChangeCommitted(BaseFragment baseFragment, boolean z) {
    }

    @Override
    public final void onBackStackChanged() {
        ChildHostFragment chileHostFragment = this.owner;
        // A null back stack counts as empty.
        ArrayList tasks = chileHostFragment.childFragmentManager.backStack;
        int size = 0;
        if (tasks != null) {
            size = tasks.size();
        }

        // With one entry the root child is showing and there is nothing to go back to.
        if (size > 1) {
            chileHostFragment.toolbarButton.setVisibility(View.VISIBLE);
        } else {
            chileHostFragment.toolbarButton.setVisibility(View.INVISIBLE);
        }
    }
}
