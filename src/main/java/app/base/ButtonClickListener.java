/*
 * Click handler for the ChildHostFragment toolbar: code 0 goes back one child screen, and any
 * other code closes the host. ChildHostFragment builds it with 0 for the back button and 1 for the
 * secondary button.
 */
package app.base;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import fr.ixneria.it.tools.AppUtils;

public final class ButtonClickListener implements View.OnClickListener {
    public final int    action;
    public final ChildHostFragment owner;

    public ButtonClickListener(ChildHostFragment chileHostFragment, int i) {
        this.action = i;
        this.owner = chileHostFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChildHostFragment chileHostFragment = this.owner;
                FragmentManager fragmentManager   = chileHostFragment.childFragmentManager;
                // FragmentManager pops asynchronously, so when the back stack changes
                // ListVisibilityListener sets the button's visibility again, after it is hidden
                // here.
                fragmentManager.popBackStack();
                chileHostFragment.toolbarButton.setVisibility(View.INVISIBLE);
                AppUtils.hideKeyboard(chileHostFragment.getContext(), chileHostFragment.getView());
                return;
            default:
                ChildHostFragment chileHostFragment2 = this.owner;
                // A host shown as a dialog is dismissed; an embedded host is closed by a back
                // press on its activity.
                if (chileHostFragment2.getDialog() != null) {
                    chileHostFragment2.dismiss();
                } else {
                    chileHostFragment2.getActivity().onBackPressed();
                }
        }
    }
}
