/*
 * Handles the two clicks of the PVD CEAM loss screen, chosen by the integer given at construction.
 * Type 0 toggles the fragment's data-loaded flag and enables the validate button to match. Any
 * other type builds a PVDCEAMRequest from the fragment's beneficiaries and the entered date, then
 * asks for confirmation in a dialog whose positive button passes the request to
 * PvdDialogClickListener.
 */
package app.garsatix;

import app.base.DialogClickHandler;
import dialog.AlertDialogBuilder;
import app.host.AlertParams;

import android.view.View;
import android.widget.Button;

import fr.ixneria.it.R;
import fr.ixneria.it.entityro.demandes.ceam.PVDCEAMRequest;
import fr.ixneria.it.widget.ChampSaisieDate;

public final class CeamPvdClickListener implements View.OnClickListener {
    public final int actionType;

    public final PvdCeamFragment dialogFragment;

    public CeamPvdClickListener(PvdCeamFragment dialogFragment, int actionType) {
        this.actionType = actionType;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        PvdCeamFragment fragment = this.dialogFragment;
        switch (this.actionType) {
            case 0:
                // The setEnabled(true) below is immediately overridden by the flag. A toggle from
                // false to true therefore enables the button, and a second tap disables it.
                fragment.setDataLoaded(!fragment.getDataLoaded());
                ((Button) fragment.holder.validateButton).setEnabled(true);
                ((Button) fragment.holder.validateButton).setEnabled(fragment.getDataLoaded());
                break;
            default:
                ((Button) fragment.holder.validateButton).setClickable(false);
                PVDCEAMRequest request = new PVDCEAMRequest();
                request.setBeneficiaires(fragment.getBeneficiaries());
                request.setDatePresumeePVD(((ChampSaisieDate) fragment.holder.dateField).getSaisie());
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireActivity());
                String message = fragment.getResources().getString(R.string.section_pvd_ceam_loss_message);
                AlertParams params = (AlertParams) builder.params;
                params.message = message;
                // The dialog can only be closed through its buttons.
                params.cancelable = false;
                builder.setPositiveButton(fragment.getString(R.string.section_pvd_ceam_title), new PvdDialogClickListener(0, fragment, request));
                builder.setNegativeButton(fragment.getString(R.string.section_cancel), new DialogClickHandler(2, fragment));
                builder.create().show();
                break;
        }
    }
}
