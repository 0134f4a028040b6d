/*
 * Each change of the data recomputes whether the validate button is enabled, using static state of
 * the fragment class, and sets a new ActionClickListener of the same kind. Kind 3 reads
 * BeneficiaryListFragment; every other kind reads BeneficiarySummaryFragment.
 */
package belnevo;

import actions.ActionClickListener;

import android.database.DataSetObserver;

/**
 * Follows the selection of a beneficiary list of the double attachment request and enables the
 * validate button, which goes on to the next step (ActionClickListener of the same kind), once
 * something is chosen. kind 3: the children list, kind 4: the summary list.
 */
public final class SelectionObserver extends DataSetObserver {
    public final int kind;
    public final Object fragment;

    public SelectionObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        if (this.kind == 3) {
            ListViews views = ((BeneficiaryListFragment) this.fragment).views;
            // While the button is null nothing changes, and the next data change tries again.
            if (views.validateButton != null) {
                views.validateButton.setEnabled(!BeneficiaryListFragment.beneficiaries.isEmpty());
                views.validateButton.setOnClickListener(new ActionClickListener(3, this.fragment));
            }
        } else {
            ListViews views = ((BeneficiarySummaryFragment) this.fragment).views;
            if (views.validateButton != null) {
                // A selectedPosition of -1 means no row is chosen, so the button stays disabled.
                views.validateButton.setEnabled(BeneficiarySummaryFragment.selectedPosition != -1);
                views.validateButton.setOnClickListener(new ActionClickListener(4, this.fragment));
            }
        }
    }
}
