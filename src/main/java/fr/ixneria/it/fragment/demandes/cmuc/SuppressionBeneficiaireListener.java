/*
 * Delete button of one additional beneficiary row. It finds the row's index by its tag, removes
 * that same index from personnes and beneficiaires, takes the row's view out of the layout and
 * recomputes the confirm button.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Removes one additional beneficiary row, with its beneficiary, from the CMUC request.
 */
public final class SuppressionBeneficiaireListener implements View.OnClickListener {
    public final CmucDemandeFragment fragment;
    public final String tag;
    public final LinearLayout layout;
    public final BeneficiaireRow personne;

    public SuppressionBeneficiaireListener(CmucDemandeFragment fragment, String tag, LinearLayout layout,
                                           BeneficiaireRow personne) {
        this.fragment = fragment;
        this.tag = tag;
        this.layout = layout;
        this.personne = personne;
    }

    @Override
    public final void onClick(View view) {
        int index = CmucDemandeFragment.findPersonneIndex(this.fragment, this.tag);
        // An index at or past the end leaves both lists untouched while the view is still removed;
        // removing the same index from both lists keeps them aligned.
        if (index < this.fragment.personnes.size()) {
            this.fragment.personnes.remove(index);
            this.fragment.beneficiaires.remove(index);
        }
        this.layout.removeView(this.personne.view);
        // Below 10 rows another one may be added again.
        this.fragment.submitButton.setVisibility(View.VISIBLE);
        // Recomputed after the removal, so it reflects only the rows that remain.
        this.fragment.updateConfirmButtonState();
    }
}
