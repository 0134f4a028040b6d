/*
 * Handles the two buttons of the CEAM confirmation dialog. Type 0 closes the dialog and makes the
 * submit button clickable again; any other type shows progress and sends the CEAM request that
 * CeamRequestListener stored in the session.
 */
package app.garsatix;

import app.ui.BaseActivity;

import android.content.DialogInterface;
import android.widget.Button;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.DemandeCeamRequest;
import fr.ixneria.it.entityto.DemandeCeamTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;

/**
 * Ecouteur de clic sur une popup affichée à la suite d'un clic sur le bouton de confirmation
 *
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 for the cancel button, any other value for the confirm button.
     */
    public final int type;

    /**
     * Le fragment d'origine
     */
    public final CeamDateDepartFragment fragment;

    public ConfirmDialogListener(CeamDateDepartFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        if (type == 0) {
            dialogInterface.cancel();
            ((Button) fragment.layoutHolder.submitButton).setClickable(true);
        }
        else {
            ((BaseActivity) fragment.requireActivity()).showProgress();

            // Relies on CeamRequestListener having stored this demande before it showed the
            // dialog; the answer goes to the fragment's listenerHolder.
            DemandeCeamTO demandeTO = DataManager.getSession().getDemandeCEAM();

            DemandeCeamRequest request = new DemandeCeamRequest();
            request.setInfos(demandeTO);
            request.setRenouvellement(demandeTO.isRenouvellement());
            ServiceCalls.sendRequest(true, request, ApiOperation.EVVOVEX_COMMANDE_CEAM, fragment.listenerHolder, fragment);
        }
    }
}
