/*
 * Handles clicks for two controls of PasswordChangeFragment, and caseId chooses which. Case 0
 * requests the help HTML page through ServiceCalls and shows progress; any other value validates
 * the password form. On submit, the fieldOne entry is handed to fieldTwo before both are
 * validated, and fieldThree must then match fieldTwo exactly. A match opens a confirmation dialog
 * whose positive button passes both entries to SaveConfirmListener; a mismatch puts an error on
 * fieldThree.
 */
package app.coordonnees;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import holder.ButtonHolder;
import messagerie.ui.CancelClickListener;
import app.ui.BaseActivity;

import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.InfoPage;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;

public final class ButtonClickListener implements View.OnClickListener {
    public final int caseId;
    public final PasswordChangeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                PasswordChangeFragment passwordChangeFragment = this.fragment;
                // The reply is routed to the activity's mainCallback, and the fragment itself is
                // passed along with the request.
                ServiceCalls.fetchHtmlFile(InfoPage.AIDES_RENFORCE, ((BaseActivity) passwordChangeFragment.getActivity()).mainCallback, passwordChangeFragment);
                ((BaseActivity) passwordChangeFragment.getActivity()).showProgress();
                return;
            default:
                PasswordChangeFragment passwordChangeFragment2 = this.fragment;
                passwordChangeFragment2.errorContainer.setVisibility(View.GONE);
                ((ChampSaisieMotDePasseRenforce) passwordChangeFragment2.passwordFields.fieldTwo).setMAncienMDP(((ChampSaisieMotDePasseRenforce) passwordChangeFragment2.passwordFields.fieldOne).getSaisie());
                ((ChampSaisieMotDePasseRenforce) passwordChangeFragment2.passwordFields.fieldOne).validate();
                ((ChampSaisieMotDePasseRenforce) passwordChangeFragment2.passwordFields.fieldTwo).validate();
                ButtonHolder buttonHolder = passwordChangeFragment2.passwordFields;
                // Only fieldOne and fieldTwo are validated here; fieldThree is checked only by the
                // equality test below.
                if (((ChampSaisieMotDePasseRenforce) buttonHolder.fieldOne).valid && ((ChampSaisieMotDePasseRenforce) buttonHolder.fieldTwo).valid) {
                    String saisie = ((ChampSaisieMotDePasseRenforce) buttonHolder.fieldOne).getSaisie();
                    String saisie2 = ((ChampSaisieMotDePasseRenforce) passwordChangeFragment2.passwordFields.fieldTwo).getSaisie();
                    // equals is exact, so "abc" against "abc " is a mismatch and takes the error
                    // path below.
                    if (((ChampSaisieMotDePasseRenforce) passwordChangeFragment2.passwordFields.fieldThree).getSaisie().equals(saisie2)) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(passwordChangeFragment2.getActivity());
                        String string = passwordChangeFragment2.getString(2131952980);
                        alertDialogBuilder.setMessage(string);
                        // Because the dialog cannot be cancelled, only its two buttons close it.
                        alertDialogBuilder.setCancelable(false);
                        // saisie (the fieldOne text) and saisie2 (the fieldTwo text) are passed in
                        // that order; fieldThree's text is not forwarded.
                        alertDialogBuilder.setPositiveButton(passwordChangeFragment2.getString(2131952982), new SaveConfirmListener(this, saisie, saisie2));
                        alertDialogBuilder.setNegativeButton(passwordChangeFragment2.getString(2131952981), new CancelClickListener(3));
                        alertDialogBuilder.create().show();
                        return;
                    }
                    // On a mismatch, the error string is stored as fieldThree's errorMessage and
                    // shown at once.
                    ChampSaisieMotDePasseRenforce champSaisieMotDePasseRenforce = (ChampSaisieMotDePasseRenforce) passwordChangeFragment2.passwordFields.fieldThree;
                    String string2 = champSaisieMotDePasseRenforce.getContext().getString(2131953803);
                    champSaisieMotDePasseRenforce.errorMessage = string2;
                    champSaisieMotDePasseRenforce.toggleError(Boolean.TRUE, string2);
                    return;
                }
                // If either field failed validation, the method stops here, with no dialog and no
                // fieldThree comparison.
                return;
        }
    }

    public ButtonClickListener(PasswordChangeFragment passwordChangeFragment, int i) {
        this.caseId = i;
        this.fragment = passwordChangeFragment;
    }
}
