/*
 * Each fragment resumed with the main_content id becomes Navigator's current fragment; a fragment
 * coming back from the back stack resumes as well, so it is recorded again.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.enummap.Navigator;
import fr.ixneria.it.R;

/**
 * Keeps Navigator's current fragment in step with the screen shown in the activity's main
 * container, also when the back stack brings an earlier one back.
 */
final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final BaseActivity activity;

    FragmentCallbacks(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        // Fragments with any other id are ignored.
        if (f.getId() == R.id.main_content) {
            // The field is written directly, so the last fragment resumed in the container wins.
            Navigator.getInstance().mCurrentFragment = f;
        }
    }
}
