/*
 * Adds nothing to FragmentListAdapter: it hands over the manager and fragment list unchanged, so
 * the list alone decides the pages and their order.
 */
package fr.ixneria.it.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.adapter.FragmentListAdapter;

/**
 * Pages of the screen's view pager, one fragment a page.
 */
public class ModifierInfosViewPagerAdapter extends FragmentListAdapter {

    public ModifierInfosViewPagerAdapter(FragmentManager manager, List<? extends Fragment> fragments) {
        super(manager, fragments);
    }
}
