/*
 * Handles clicks on two controls of NouveauMessageFragment, chosen by kind. Kind 0 hides the
 * activity's two action buttons, calls navigator.popTo(1) and sets the static faqPending flag. Any
 * other kind hides the keyboard and, for subject "04", checks that the start date is not after the
 * end date. It then asks for confirmation in a dialog whose positive button runs
 * ActionClickListener kind 0 to send the message.
 */
package messagerie.ui;

import android.text.TextUtils;
import android.view.View;

import app.date.DateUtils;
import app.form.DateFieldState;
import app.ui.BaseActivity;
import dialog.AlertDialogBuilder;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils;

import java.text.ParseException;

public final class FaqClickListener implements View.OnClickListener {
    public final int kind;
    public final NouveauMessageFragment fragment;

    public FaqClickListener(NouveauMessageFragment nouveauMessageFragment, int i) {
        this.kind = i;
        this.fragment = nouveauMessageFragment;
    }

    @Override
    public final void onClick(View view) {
        NouveauMessageFragment nouveauMessageFragment = this.fragment;
        switch (this.kind) {
            case 0:
                View firstButton = ((BaseActivity) nouveauMessageFragment.requireActivity()).firstActionButton;
                if (firstButton != null) {
                    // Both action buttons are hidden while the FAQ page is shown.
                    firstButton.setVisibility(View.GONE);
                }
                View secondButton = ((BaseActivity) nouveauMessageFragment.requireActivity()).secondActionButton;
                if (secondButton != null) {
                    secondButton.setVisibility(View.GONE);
                }
                nouveauMessageFragment.navigator.popTo(1);
                // faqPending is static, so every fragment instance shares it and it outlives this
                // one.
                NouveauMessageFragment.faqPending = true;
                return;
            default:
                view.requestFocusFromTouch();
                AppUtils.hideKeyboard(DataManager.instance.context, view);
                if (nouveauMessageFragment.lastSujet.getCode().equals("04")) {
                    // For subject "04", cells 4 and 5 hold dates as dd/MM/yyyy, and the check runs
                    // only when both are non-empty; equal dates pass because after() is strict.
                    String startDate = ((DateFieldState) nouveauMessageFragment.cells.get(4)).value;
                    String endDate = ((DateFieldState) nouveauMessageFragment.cells.get(5)).value;
                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                        try {
                            if (DateUtils.parseDate("dd/MM/yyyy", startDate).after(DateUtils.parseDate("dd/MM/yyyy", endDate))) {
                                // A start date after the end date shows an error dialog and stops
                                // before the confirmation dialog is built.
                                ServiceUtils.showConfirmDialog(nouveauMessageFragment.requireActivity(), null, nouveauMessageFragment.getString(2131952875));
                                return;
                            }
                        } catch (Exception e) { // DateUtils.parseDate throws its ParseException unchecked
                            // A date that cannot be parsed also stops here, without showing any
                            // dialog.
                            return;
                        }
                    }
                }
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(nouveauMessageFragment.requireActivity());
                alertDialogBuilder.setMessage(2131952202);
                // Not cancelable, so it closes only through one of its two buttons.
                alertDialogBuilder.setCancelable(false);
                // Passes this listener as the target, and ActionClickListener reads its fragment
                // field to build the message.
                alertDialogBuilder.setPositiveButton(nouveauMessageFragment.getString(2131953858), new ActionClickListener(0, this));
                alertDialogBuilder.setNegativeButton(nouveauMessageFragment.getString(2131953798), new CancelClickListener(1));
                alertDialogBuilder.create().show();
                return;
        }
    }
}
