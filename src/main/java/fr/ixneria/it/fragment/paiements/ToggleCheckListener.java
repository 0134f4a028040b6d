/*
 * Handles the two filter checkboxes of PaiementListFragment: mode 0 drives filtreActif and mode 1
 * drives filtreModifie. Each mode first moves focus to the view given at construction, then clicks
 * the other checkbox if the other flag is set. It then stores the new checked state, adjusts the
 * filter controls and ends with chargerDonnees, so the list follows the new state.
 */
package fr.ixneria.it.fragment.paiements;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import fr.ixneria.it.widget.ChampSaisieDate;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public final PaiementListFragment owner;

    public final View view;

    public ToggleCheckListener(final PaiementListFragment owner, final View view, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean dateChecked) {
        switch (this.mode) {
            case 0: {
                this.view.setFocusableInTouchMode(true);
                this.view.setFocusable(true);
                this.view.requestFocus();
                // views.senary is clicked when filtreModifie is set, before filtreActif takes the
                // new value.
                if (this.owner.filtreModifie) {
                    ((CheckBox) this.owner.views.senary).performClick();
                }
                this.owner.filtreActif = dateChecked;
                ((Spinner) this.owner.views.tertiary).setClickable(this.owner.filtreActif ^ true);
                ((ChampSaisieDate) this.owner.views.primary).setClickable(this.owner.filtreActif ^ true);
                ((ChampSaisieDate) this.owner.views.secondary).setClickable(this.owner.filtreActif ^ true);
                ((CheckBox) this.owner.views.quinary).setClickable(this.owner.filtreActif ^ true);
                // Active: filters are reset, setChargement gets false, the spinner is disabled and
                // the header hidden; inactive is the mirror, with setChargement(true), an enabled
                // spinner, a visible header and another end drawable.
                if (this.owner.filtreActif) {
                    this.owner.reinitialiserFiltres();
                    this.owner.setChargement(false);
                    PaiementListFragment.setSpinnerEnabled((Spinner) this.owner.views.tertiary, false);
                    if (this.owner.headerLayout != null) {
                        this.owner.headerLayout.setVisibility(View.GONE);
                    }
                    ((CheckBox) this.owner.views.quinary).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231177, 0);
                }
                else {
                    this.owner.setChargement(true);
                    PaiementListFragment.setSpinnerEnabled((Spinner) this.owner.views.tertiary, true);
                    if (this.owner.headerLayout != null) {
                        this.owner.headerLayout.setVisibility(View.VISIBLE);
                    }
                    ((CheckBox) this.owner.views.quinary).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230988, 0);
                }
                // relevesMensuelsSelected is cleared whichever way the box moved.
                if (this.owner.relevesMensuelsSelected) {
                    this.owner.relevesMensuelsSelected = false;
                }
                this.owner.chargerDonnees();
                return;
            }
            default: {
                this.view.setFocusableInTouchMode(true);
                this.view.setFocusable(true);
                this.view.requestFocus();
                // Mirror of mode 0: views.quinary is clicked when filtreActif is set.
                if (this.owner.filtreActif) {
                    ((CheckBox) this.owner.views.quinary).performClick();
                }
                this.owner.filtreModifie = dateChecked;
                // Checked hides the beneficiary spinner and views.quaternary; unchecked shows them
                // again.
                if (dateChecked) {
                    ((Spinner) this.owner.views.tertiary).setVisibility(View.GONE);
                    ((TextView) this.owner.views.quaternary).setVisibility(View.GONE);
                }
                else {
                    ((Spinner) this.owner.views.tertiary).setVisibility(View.VISIBLE);
                    ((TextView) this.owner.views.quaternary).setVisibility(View.VISIBLE);
                }
                ((Spinner) this.owner.views.tertiary).setSelection(0);
                // Either way the spinner goes back to position 0 and the filter is cleared before
                // the reload, so chargerDonnees runs with no beneficiary filter.
                this.owner.filtre = null;
                this.owner.chargerDonnees();
                return;
            }
        }
    }
}
