/*
 * Serves pages straight from the public fields: getItem indexes fragments and getCount returns
 * count, so count must not exceed the list's size. The pager resumes only the current page's
 * fragment.
 */
package app.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the payment details, one fragment a payment; fragments and count are set by the pager
 * screen.
 */
public final class DetailPagerAdapter extends FragmentStatePagerAdapter {
    public List<? extends Fragment> fragments;
    public int count;

    public DetailPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
