/*
 * Per-row focus listener for an additional beneficiary of CmucDemandeFragment. Gaining focus opens
 * a StatutPickerDialog preset with the beneficiary's current status and the row's index. The
 * chosen status is reported to the listener fragment through the dialog's static statutListener.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import fr.ixneria.it.entityto.pgm1.BeneficiaireCMUCTO;

/**
 * Opens the status picker of one additional beneficiary row when its status field takes focus.
 */
public final class NationaliteFocusListener implements View.OnFocusChangeListener {
    public final CmucDemandeFragment fragment;
    public final String tag;
    public final BeneficiaireCMUCTO beneficiaire;
    public final Fragment listener;

    public NationaliteFocusListener(CmucDemandeFragment fragment, String tag, BeneficiaireCMUCTO beneficiaire,
                                    Fragment listener) {
        this.fragment = fragment;
        this.tag = tag;
        this.beneficiaire = beneficiaire;
        this.listener = listener;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing.
        if (!hasFocus) {
            return;
        }
        Bundle args = new Bundle();
        String name = StatutBeneficiaire.getEnumByString(this.beneficiaire.getStatut());
        // With no matching name the dialog opens without a preset status; valueOf only ever
        // receives names that getEnumByString returned.
        if (name != null) {
            args.putSerializable("ARG_STATUT", StatutBeneficiaire.valueOf(name));
        }
        // The row's position is also the beneficiary's, as both lists grow together.
        args.putInt("ARG_INDEX_LAYOUT_ET_BENEFICIAIRE", CmucDemandeFragment.findPersonneIndex(this.fragment, this.tag));
        // Set before show because the dialog reads a static field, so only the listener of the
        // most recently opened dialog is kept.
        StatutPickerDialog.statutListener = this.listener;
        StatutPickerDialog dialog = new StatutPickerDialog();
        dialog.setArguments(args);
        // Shown through the framework fragment manager of the host activity.
        dialog.show(this.fragment.requireActivity().getFragmentManager(), "StatutPickerDialog");
    }
}
