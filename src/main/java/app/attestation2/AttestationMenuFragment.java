/*
 * Shows a menu with two attestation entries. Each entry is active only when DataManager reports
 * its API operation available; otherwise its disabled view is made visible and answers with kind
 * 4, which MenuClickListener turns into the unavailable message. MenuClickListener reads presenter
 * and loader to open help pages or the attestation screen.
 */
package app.attestation2;

import app.attestation.ResponseHandler;
import app.base.BaseScreenFragment;
import app.enummap.Navigator;
import app.procedure.ProcedureLayoutListener;
import app.ui.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.ApiOperation;

public class AttestationMenuFragment extends BaseScreenFragment {
    /**
     * The Navigator instance on which MenuClickListener calls openAttestation.
     */
    public final Navigator loader = Navigator.getInstance();
    public ResponseHandler presenter;
    public BaseActivity host;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(2131558466, viewGroup, false);
        host = (BaseActivity) requireActivity();
        this.host.showHeader(2131231343, getString(2131953464), getString(2131953464), getTag());
        // Created before any listener is wired, because help clicks pass it to
        // ServiceCalls.openHelp.
        this.presenter = new ResponseHandler(20, requireActivity());
        if (DataManager.INSTANCE.isAvailable(ApiOperation.EVVOVEX_ATTESTATION_DROIT)) {
            ((RelativeLayout) relativeLayout.findViewById(R.id.btn_sans_filtre)).setOnClickListener(new MenuClickListener(this, 0));
            View helpButton = relativeLayout.findViewById(R.id.btn_sans_filtre_aide);
            // The help view is wired only when this layout contains it.
            if (helpButton != null) {
                helpButton.setOnClickListener(new MenuClickListener(this, 1));
            }
        } else {
            View disabledButton = relativeLayout.findViewById(R.id.btn_sans_filtre_disabled);
            disabledButton.setVisibility(View.VISIBLE);
            disabledButton.setOnClickListener(new MenuClickListener(this, 4));
        }
        // The btn_avec_filtre entry uses kind 2 to open the screen and kind 3 for the ACS help.
        if (DataManager.INSTANCE.isAvailable(ApiOperation.EVVOVEX_ATTESTATION_TPIACS)) {
            ((RelativeLayout) relativeLayout.findViewById(R.id.btn_avec_filtre)).setOnClickListener(new MenuClickListener(this, 2));
            relativeLayout.findViewById(R.id.btn_avec_filtre_aide).setOnClickListener(new MenuClickListener(this, 3));
        } else {
            View disabledButton = relativeLayout.findViewById(R.id.btn_avec_filtre_disabled);
            disabledButton.setVisibility(View.VISIBLE);
            disabledButton.setOnClickListener(new MenuClickListener(this, 4));
        }
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ProcedureLayoutListener(relativeLayout, 2));
        return relativeLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the header shown in onCreateView under the same tag.
        this.host.clearHeader(getTag());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(2131953464));
    }
}
