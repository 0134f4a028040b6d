/*
 * Shows a number picker listing the beneficiary status labels, opened on the status passed in the
 * arguments, and hands the OK click to StatutPickerListener. The target fragment comes from the
 * static statutListener, which must be set before the dialog attaches. The row index comes from
 * the arguments, and the listener uses both to update the chosen row.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import dialog.AlertDialogBuilder;
import app.host.AlertParams;
import messagerie.ui.CancelClickListener;
import fr.ixneria.it.R;
import fr.ixneria.it.widget.CustomNumberPicker;

import java.lang.reflect.Field;

// ecran de selection de type de beneficiaire
public final class StatutPickerDialog extends DialogFragment {

    /**
     * Static, so it has to be assigned before each show; onAttach casts it to CmucDemandeFragment.
     */
    public static Fragment statutListener;
    public int index;
    public CmucDemandeFragment fragment;

    public StatutBeneficiaire[] statuts;

    public int selectedPosition = 0;
    public String[] displayedValues;
    public int count;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment of any other type makes the cast fail, and this is rethrown as a new
        // ClassCastException carrying the fragment's description.
        try {
            this.fragment = (CmucDemandeFragment) statutListener;
        } catch (ClassCastException e) {
            throw new ClassCastException(StatutPickerDialog.statutListener.toString() + " must implement StatutPickerDialogListener");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        StatutBeneficiaire selectedStatut = StatutBeneficiaire.CONJOINT_CONCUBIN_PACS;

        // Without arguments the picker opens on the partner status at position 0, and index keeps
        // its previous value, which is 0 for a new dialog.
        this.selectedPosition = 0;
        // recuperer le statut
        if (this.getArguments() != null) {
            // A null ARG_STATUT matches no constant in the loop below, so the position stays 0.
            selectedStatut = (StatutBeneficiaire) this.getArguments().getSerializable("ARG_STATUT");
            this.index = this.getArguments().getInt("ARG_INDEX_LAYOUT_ET_BENEFICIAIRE");
        }
        // Get displayed values from StatutBeneficiaire
        this.displayedValues = StatutBeneficiaire.tabValues();
        this.statuts = StatutBeneficiaire.values();
        this.count = displayedValues.length;

        // chercher le statut
        int index2 = 0;
        // Maps the status to its picker position; for example, ENFANT_MOINS_25 gives 1, and the
        // picker range becomes 0 to 2.
        for (final StatutBeneficiaire statuts : this.statuts) {
            if (statuts.equals(selectedStatut)) {
                this.selectedPosition = index2;
            }
            index2++;
        }

        Activity myActivity = this.getActivity();
        ContextThemeWrapper themedContext = new ContextThemeWrapper(myActivity, R.style.Theme_Pic);

        final CustomNumberPicker picker = new CustomNumberPicker(themedContext, null);
        //* configuration du numberpicker *//
        // Attribuer la liste des valeur ou chaines de caractères
        picker.setDisplayedValues(this.displayedValues);
        // nombre minimal d'elements
        picker.setMinValue(0);
        // nombre maximale d'elements
        picker.setMaxValue(count - 1);
        // position selectionnée dans la liste
        picker.setValue(this.selectedPosition);
        // The picker's first EditText child is made unfocusable so the inner text field cannot
        // take focus for typing.
        int nbChild = picker.getChildCount();
        for (int i = 0; i < nbChild; i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                // Make numberpicker field not focusable
                ((EditText) child).setFocusable(false);
                break;
            }
        }

        // couleur du séparateur de sélection, modifiée par réflexion
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        // exit stops the scan once the divider field has been found and set. If no field has that
        // name, the default divider stays.
        boolean exit = false;
        for (Field pf : pickerFields) {
            if (exit) {
                break;
            }
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                // Any error caught below is only printed, and the divider keeps its default look.
                try {
                    exit = true;
                    int color = this.getResources().getColor(R.color.ppl_library_grey_3);
                    ColorDrawable development = new ColorDrawable(color);
                    pf.set(picker, development);

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        //ecouter le clic
        AlertDialogBuilder builder = new AlertDialogBuilder(this.getActivity());
        ((AlertParams) builder.params).view = picker;
        // OK passes the picker to StatutPickerListener, which reads its value; Cancel goes to
        // CancelClickListener instead.
        builder.setPositive(this.getString(R.string.ppl_lib_action_ok), new StatutPickerListener(this, picker));
        builder.setNegative(this.getString(R.string.ppl_lab_action_cancel), new CancelClickListener(5));
        return builder.build();
    }
}
