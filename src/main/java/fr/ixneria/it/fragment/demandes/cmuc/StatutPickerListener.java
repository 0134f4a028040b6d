/*
 * Applies the status chosen in the picker to one person. On OK it takes the picker position and
 * maps it to a StatutBeneficiaire through the dialog's statuts array. It then writes the label
 * into both the row and the beneficiary entry at the dialog's index, and relabels that row's NIR
 * field.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import android.content.DialogInterface;

import fr.ixneria.it.R;
import fr.ixneria.it.widget.CustomNumberPicker;

// ecouteur qui manipule le selecteur de type de beneficiaire
public final class StatutPickerListener implements DialogInterface.OnClickListener {
    public final StatutPickerDialog dialog;
    public final CustomNumberPicker picker;

    public StatutPickerListener(StatutPickerDialog dialog, CustomNumberPicker picker) {
        this.dialog = dialog;
        this.picker = picker;
    }


    @Override
    public final void onClick(final DialogInterface d, final int which) {

        int pickerPosition = picker.getValue();
        CmucDemandeFragment fragment = dialog.fragment;
        // The position indexes statuts directly, which holds because the picker's range is 0 to
        // statuts.length - 1.
        StatutBeneficiaire value = dialog.statuts[pickerPosition];
        int index = dialog.index;


        // mettre à jour le statut de la personne

        fragment.personnes.get(index).nationaliteField.getEditText().setText(value.mLibelle);
        fragment.beneficiaires.get(index).setStatut(value.mLibelle);

        // libelle du champ NIR selon le statut
        if (StatutBeneficiaire.CONJOINT_CONCUBIN_PACS.mLibelle.equals(fragment.personnes.get(index).nationaliteField.getSaisie())) {
            fragment.personnes.get(index).nirField.configure(fragment.getString(R.string.ppl_lab_nir_v2), fragment.numeroListener, true);
        } else {
            fragment.personnes.get(index).nirField.configure(fragment.getString(R.string.ppl_lab_nir), fragment.numeroListener, true);
        }
    }
}
