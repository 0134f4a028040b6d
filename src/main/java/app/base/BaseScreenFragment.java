/*
 * Base dialog fragment for screens that take service responses and can be refreshed. It
 * unregisters itself from ServiceCache when its view is destroyed, labels the host activity's back
 * button for accessibility, and refreshes by asking the Navigator to reload.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import app.message.base.Refreshable;
import app.ui.BaseActivity;
import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.metier.ResponseCallback;
import fr.ixneria.it.metier.ServiceCache;

public class BaseScreenFragment extends DialogFragment implements ResponseCallback, Refreshable {

    public final void refreshActivity() {
        // Does nothing once detached; otherwise hides the progress indicator of the host
        // BaseActivity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceCache.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View b = ((BaseActivity) requireActivity()).backButton;
        if (b != null) {
            b.setContentDescription(getString(R.string.label_retour_cd));
        }
    }

    @Override
    public void refresh() {
        Navigator.getInstance().reload(1);
    }
}
