/*
 * Each branch casts owner to its screen type and calls back into it, so the screen reacts at once
 * to the spinner's new position.
 */
package app.coordonnees;

import android.view.View;
import android.widget.AdapterView;

import address.detail.AdresseDetailleFragment;
import belnevo.ParentFormFragment;
import fr.ixneria.it.tools.apiadressedatagouv.model.Commune;

/**
 * One spinner listener for several screens: kind picks the screen, and owner must be of the type
 * that branch casts it to. A choice recomputes the state of the screen's confirm button.
 */
public final class CommuneSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public CommuneSelectionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Kind 3 and any unknown kind fall to default and ignore the selection.
        switch (this.kind) {
            case 0:
                // The civilité at position 0 is the placeholder, which updateSubmitState reads as no choice.
                ((IbanEntryFragment) this.owner).updateSubmitState();
                return;
            case 1:
                // A real commune (not the "choose" entry, code "0") becomes the address's commune.
                Commune commune = (Commune) parent.getItemAtPosition(position);
                // A commune whose code is "0" leaves the view model's commune as it was.
                if (!"0".equals(commune.getCode())) {
                    ((AdresseDetailleFragment) this.owner).getAdresseDetailleViewModel().setCommune(commune);
                }
                return;
            case 2:
                // An employer's CESU or maintained-salary choice.
                ((fr.ixneria.it.simulij.ui.EmployerView) this.owner).onFieldsChanged();
                return;
            case 4:
                // The chosen label is the relationship that updateNextButton checks.
                ParentFormFragment fragment = (ParentFormFragment) this.owner;
                // String.valueOf gives the text "null" for a null item instead of throwing.
                fragment.relationship = String.valueOf(parent.getItemAtPosition(position));
                fragment.updateNextButton();
                return;
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
