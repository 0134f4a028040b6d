/*
 * Backed by a list of fragments supplied by the caller; page count and order follow that list
 * exactly as given.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a view pager, one fragment a page.
 */
public class FragmentListAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;

    public FragmentListAdapter(FragmentManager manager, List<? extends Fragment> fragments) {
        // With this behavior only the page on screen reaches the resumed state; the other pages
        // stop at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
