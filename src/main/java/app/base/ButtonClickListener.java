package app.base;

import android.view.View;

import app.fragment.FragmentManager2;
import app.fragment.SessionTask;
import fr.ixneria.it.tools.AppUtils;

/**
 * Action 0 pops the child back stack; any other action closes the host.
 */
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
                FragmentManager2 fragmentManager   = chileHostFragment.childFragmentManager;
                // The pop is enqueued rather than immediate, so the button is hidden here directly
                // instead of waiting for the back-stack listener.
                fragmentManager.enqueueAction(new SessionTask(fragmentManager, null, -1, 0), false);
                chileHostFragment.toolbarButton.setVisibility(View.INVISIBLE);
                AppUtils.hideKeyboard(chileHostFragment.getContext(), chileHostFragment.rootView);
                return;
            default:
                ChildHostFragment chileHostFragment2 = this.owner;
                // Shown as a dialog, the host is dismissed; embedded, the activity handles back.
                if (chileHostFragment2.dialog != null) {
                    chileHostFragment2.dismissInternal(false, false);
                } else {
                    chileHostFragment2.getActivity().onBackPressed();
                }
        }
    }
}
