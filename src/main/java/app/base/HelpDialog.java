/*
 * Dialog for WebPageFragment whose back press hides the fragment's current dialog instead of
 * running the default back handling.
 */
package app.base;

import android.app.Dialog;

/**
 * Dialog whose back press hides the owning fragment's dialog.
 */
public final class HelpDialog extends Dialog {

    public final WebPageFragment owner;

    public HelpDialog(WebPageFragment fragment, androidx.fragment.app.FragmentActivity activity, int theme) {
        super(activity, theme);
        owner = fragment;
    }

    @Override
    public void onBackPressed() {
        Dialog d = owner.getDialog();
        if (d != null) {
            d.hide();
        }
    }
}
