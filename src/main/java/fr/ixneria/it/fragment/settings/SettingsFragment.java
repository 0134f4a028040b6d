package fr.ixneria.it.fragment.settings;

import androidx.fragment.app.Fragment;

/**
 * The settings screen as the fragment switcher shows it; ActionBarFragmentActivity.onBackPressed
 * steps back from it by exactly one fragment.
 */
public class SettingsFragment extends Fragment {
}
