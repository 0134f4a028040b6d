/*
 * Handles the two clickable parts of CguAcceptFragment. Kind 0 logs a tracking tag and opens the
 * terms URL from configuration in an external viewer. Any other kind submits the acceptance
 * request.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.BaseActivity;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.AccepterCGURequest;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.NotificationScreen;
import fr.ixneria.it.tools.TagTableauDeBord;

public final class CguClickListener implements View.OnClickListener {

    public final int kind;

    public final CguAcceptFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppUtils2.trackTag(new TagTableauDeBord(NotificationScreen.PAGE_CGU), fragment.getActivity());
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // Uri.parse receives whatever the url_cgu parameter holds. If no activity handles
                // the ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
                intent1.setData(Uri.parse(DataManager.INSTANCE.getParameter(ConfigKey.url_cgu)));
                fragment.startActivity(intent1);
                return;
            default:
                CguAcceptFragment cguFragment = fragment;
                ((BaseActivity) cguFragment.getActivity()).showProgress();
                AccepterCGURequest request = new AccepterCGURequest();
                request.setIdentification(ServiceUtils.getIdentification());
                // The response goes to the fragment's presenter, with the fragment as callback.
                // The flag clear and drawer unlock below run right after sending, without waiting
                // for the response.
                ServiceCalls.sendRequestEncoded(true, request, ApiOperation.ACCEPTER_CGU, cguFragment.presenter, cguFragment,
                        Encoding.DEFAULT);
                DataManager.INSTANCE.cguPending = false;
                if (cguFragment.getActivity() instanceof ParentActivity) {
                    ((ParentActivity) cguFragment.getActivity()).setDrawerLocked(false);
                }
                return;
        }
    }

    public CguClickListener(CguAcceptFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
