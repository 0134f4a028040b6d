/*
 * Reacts to spinner selections in one of two modes, set by the constructor that is used. Mode 0
 * serves the beneficiary filter of PaiementListFragment: it stores the chosen BeneficiaireItem as
 * the filter, then either fetches payment details from the server or reloads the list locally.
 * Mode 1 copies the chosen item's text into a DateFieldState and shows it in the FormViews
 * message.
 */
package fr.ixneria.it.fragment.paiements;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.ui.BaseActivity;
import app.form.BeneficiaireItem;
import app.form.DateFieldState;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.FormViews;

import java.util.ArrayList;
import java.util.List;

public final class SelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;

    /**
     * A PaiementListFragment in mode 0 and a FormViews in mode 1; data is the matching beneficiary
     * list or DateFieldState.
     */
    public final Object target;

    public final Object data;

    public SelectionListener(final PaiementListFragment target, final ArrayList<BeneficiaireItem> data) {
        this.mode = 0;
        this.target = target;
        this.data = data;
    }

    private void onEmptySelect(final AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(final AdapterView adapterView, final View view, final int n, final long n2) {
        switch (this.mode) {
            case 0: {
                // Position n indexes the list given at construction, so that list must match the
                // spinner's own items.
                final BeneficiaireItem selectedBeneficiaire = ((List<BeneficiaireItem>)this.data).get(n);
                final PaiementListFragment target = (PaiementListFragment)this.target;
                target.filtre = selectedBeneficiaire;
                // A beneficiary with a null id also takes the local reload below, even when no
                // exception is pending.
                final String serviceException = DataManager.INSTANCE.session.serviceException;
                // The list is reloaded from the server only when no service exception is pending
                if ((serviceException == null || "AUCUN_SERVICE_EXCEPTION".equals(serviceException))
                        && target.filtre.id != null) {
                    target.remplirDetailPmt = true;
                    ((BaseActivity)target.getContext()).showProgress();
                    target.chargementEnCours.set(true);
                    // Progress, remplirDetailPmt and chargementEnCours are all set before the
                    // fetch starts.
                    ServiceCalls.fetchPaymentDetails(target.responseHandler, false, false, target);
                    return;
                }
                // Local path: when filtreActif is set, the spinner is disabled again after the
                // reload.
                target.chargerDonnees();
                if (target.filtreActif) {
                    PaiementListFragment.setSpinnerEnabled((Spinner) target.views.tertiary, false);
                }
                return;
            }
            default: {
                // The same item text is stored in DateFieldState.value and shown in the message.
                final String selectedDate = adapterView.getItemAtPosition(n).toString();
                ((DateFieldState)this.data).value = selectedDate;
                ((FormViews)this.target).message.setText((CharSequence)adapterView.getItemAtPosition(n).toString());
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView adapterView) {
        // Mode 1 clears the message but leaves DateFieldState.value as it was; mode 0 does
        // nothing.
        switch (this.mode) {
            case 0: {
                break;
            }
            default: {
                ((FormViews)this.target).message.setText((CharSequence)"");
                break;
            }
        }
    }

    public SelectionListener(final DateFieldState data, final FormViews target) {
        this.mode = 1;
        this.data = data;
        this.target = target;
    }
}
