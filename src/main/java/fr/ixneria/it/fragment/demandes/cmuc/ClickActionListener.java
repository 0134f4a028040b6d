/*
 * One listener class serves four click sources: it branches on kind and casts target to the type
 * that branch needs, so a wrong target type ends in a ClassCastException. Each branch changes
 * selection state held by its owner and then has the affected views redrawn.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import android.view.View;

import app.callback.BindingContract;
import app.form.BeneficiaireItem;
import app.list.BeneficiaryAdapter;

import belnevo.BeneficiaryListFragment;
import belnevo.BeneficiarySummaryFragment;

/**
 * Click listener shared by several owners; kind chooses the branch and target must be the type
 * that branch expects. 0: a row of the CMUC request's list of procedures (index is the row),
 * 1: a bound view of a data-bound layout (index is the binding expression id), 2: a row of the
 * beneficiary summary list (index is the position), 3: a row of the double attachment children list.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Holds a row position, a binding expression id or a list position, depending on kind.
     */
    public final int index;
    public final int kind;
    public final Object target;

    public ClickActionListener(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Toggles the row, redraws it in place and keeps this listener on it.
                CmucDemandeFragment fragment = (CmucDemandeFragment) this.target;
                BeneficiaireItem item = fragment.demarches.get(this.index);
                item.selected = !item.selected;
                // The clicked view is passed as the convertView, so the adapter redraws that same
                // view.
                fragment.demarchesAdapter.getView(this.index, view, fragment.demarchesContainer);
                view.setOnClickListener(this);
                // The confirm button follows the new set of selected procedures.
                fragment.updateConfirmButtonState();
                return;
            }
            case 1:
                ((BindingContract) this.target).onClick(view, this.index);
                return;
            case 3: {
                // A child of the double attachment list: chosen, or no longer chosen.
                BeneficiaryAdapter adapter = (BeneficiaryAdapter) this.target;
                Object enfant = adapter.getItem(this.index);
                // remove returns false when the child was not chosen, and only then is it added,
                // so taps alternate: the first adds the child and the second takes it out.
                if (!BeneficiaryListFragment.beneficiaries.remove(enfant)) {
                    BeneficiaryListFragment.beneficiaries.add(enfant);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // Reached by kind 2 and by any value not listed above. The selected position is
            // static, so it is shared by every BeneficiarySummaryFragment.
            default:
                // The adapter's observers see the new selection.
                BeneficiarySummaryFragment.selectedPosition = this.index;
                ((BeneficiaryAdapter) this.target).notifyDataSetChanged();
        }
    }
}
