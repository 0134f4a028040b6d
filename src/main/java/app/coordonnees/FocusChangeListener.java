/*
 * Handles focus changes for eight behaviours selected by caseId, each tied to its own target type,
 * which the constructor stores untyped. A caseId paired with the wrong target fails on the cast
 * with a ClassCastException. Cases 0 to 3 serve password fields on four screens: a rules or error
 * panel is shown while the field's EditText holds focus and hidden otherwise. When the panel
 * shows, the field's bottom margin becomes 0; when it hides, the margin is restored from a
 * dimension resource. Cases 4 to 6 and the default act on a single input widget: they refresh a
 * ChampSaisie, open a date picker or swap icons.
 */
package app.coordonnees;

import app.base.CreateAccountFragment;
import app.base.CreateAccountFragment2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew;
import fr.ixneria.it.widget.ChampSaisieNew;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int caseId;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean z) {
        Object obj = this.target;
        switch (this.caseId) {
            case 0:
                PasswordChangeFragment passwordChangeFragment = (PasswordChangeFragment) obj;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ChampSaisieMotDePasseRenforce) passwordChangeFragment.passwordFields.fieldTwo).getLayoutParams();
                // The z argument is ignored in cases 0 to 3. Focus is read from the field's
                // EditText, which is the view PasswordChangeFragment attaches this listener to.
                if (!((ChampSaisieMotDePasseRenforce) passwordChangeFragment.passwordFields.fieldTwo).getEditText().hasFocus()) {
                    passwordChangeFragment.errorContainer.setVisibility(View.GONE);
                    // When focus is lost, the panel is hidden and the spacing under the field is
                    // restored from a dimension resource, truncated from float to int.
                    marginLayoutParams.bottomMargin = (int) passwordChangeFragment.getResources().getDimension(2131166180);
                    return;
                } else {
                    passwordChangeFragment.errorContainer.setVisibility(View.VISIBLE);
                    // The margin is 0 only while the panel is visible; the hide branch above is
                    // the only place that puts it back.
                    marginLayoutParams.bottomMargin = 0;
                    // Only an empty entry resets the panel text; a non-empty entry keeps the text
                    // the panel last showed, and case 0 clears no field error.
                    if (((ChampSaisieMotDePasseRenforce) passwordChangeFragment.passwordFields.fieldTwo).getSaisie().equals("")) {
                        passwordChangeFragment.errorText.setText(passwordChangeFragment.getString(2131952065));
                    }
                    return;
                }
            case 1:
                CreateAccountFragment createAccountFragment = (CreateAccountFragment) obj;
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) ((ChampSaisieMotDePasseRenforceNew) createAccountFragment.formFields.newPasswordField).getLayoutParams();
                if (!((ChampSaisieMotDePasseRenforceNew) createAccountFragment.formFields.newPasswordField).getEditText().hasFocus()) {
                    createAccountFragment.rulesLayout.setVisibility(View.GONE);
                    marginLayoutParams2.bottomMargin = (int) createAccountFragment.getResources().getDimension(2131166180);
                    return;
                } else {
                    createAccountFragment.rulesLayout.setVisibility(View.VISIBLE);
                    marginLayoutParams2.bottomMargin = 0;
                    if (((ChampSaisieMotDePasseRenforceNew) createAccountFragment.formFields.newPasswordField).getSaisie().equals("")) {
                        createAccountFragment.errorText.setText(createAccountFragment.getString(2131952065));
                    } else if (((TextView) ((ChampSaisieMotDePasseRenforceNew) createAccountFragment.formFields.newPasswordField).views.errorView).isShown()) {
                        ChampSaisieNew champSaisieNew = (ChampSaisieMotDePasseRenforceNew) createAccountFragment.formFields.newPasswordField;
                        champSaisieNew.toggleError(Boolean.FALSE, champSaisieNew.errorMessage);
                        return;
                    }
                    return;
                }
            case 2:
                CreateAccountFragment2 createAccountFragment2 = (CreateAccountFragment2) obj;
                ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) ((ChampSaisieMotDePasseRenforce) createAccountFragment2.formViews.passwordField).getLayoutParams();
                if (!((ChampSaisieMotDePasseRenforce) createAccountFragment2.formViews.passwordField).getEditText().hasFocus()) {
                    createAccountFragment2.passwordLayout.setVisibility(View.GONE);
                    marginLayoutParams3.bottomMargin = (int) createAccountFragment2.getResources().getDimension(2131166180);
                    return;
                } else {
                    createAccountFragment2.passwordLayout.setVisibility(View.VISIBLE);
                    marginLayoutParams3.bottomMargin = 0;
                    if (((ChampSaisieMotDePasseRenforce) createAccountFragment2.formViews.passwordField).getSaisie().equals("")) {
                        createAccountFragment2.legalTitle.setText(createAccountFragment2.getString(2131952065));
                    } else if (((TextView) ((ChampSaisieMotDePasseRenforce) createAccountFragment2.formViews.passwordField).views.errorView).isShown()) {
                        ((ChampSaisieMotDePasseRenforce) createAccountFragment2.formViews.passwordField).toggleError(Boolean.FALSE, null);
                        return;
                    }
                    return;
                }
            case 3:
                base.PasswordChangeFragment basePasswordFragment = (base.PasswordChangeFragment) obj;
                ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) ((ChampSaisieMotDePasseRenforce) basePasswordFragment.passwordFields.fieldTwo).getLayoutParams();
                if (!((ChampSaisieMotDePasseRenforce) basePasswordFragment.passwordFields.fieldTwo).getEditText().hasFocus()) {
                    basePasswordFragment.rulesContainer.setVisibility(View.GONE);
                    // Case 3 restores the margin from a different dimension resource than cases 0
                    // to 2.
                    marginLayoutParams4.bottomMargin = (int) basePasswordFragment.getResources().getDimension(2131166194);
                    return;
                } else {
                    basePasswordFragment.rulesContainer.setVisibility(View.VISIBLE);
                    marginLayoutParams4.bottomMargin = 0;
                    if (((ChampSaisieMotDePasseRenforce) basePasswordFragment.passwordFields.fieldTwo).getSaisie().equals("")) {
                        basePasswordFragment.strengthMessageView.setText(basePasswordFragment.getString(2131952065));
                    } else if (((TextView) ((ChampSaisieMotDePasseRenforce) basePasswordFragment.passwordFields.fieldTwo).views.errorView).isShown()) {
                        ((ChampSaisieMotDePasseRenforce) basePasswordFragment.passwordFields.fieldTwo).toggleError(Boolean.FALSE, null);
                        return;
                    }
                    return;
                }
            case 4:
                ((ChampSaisie) obj).update();
                return;
            case 5:
                // The picker opens only when focus is gained; losing focus does nothing.
                if (z) {
                    ChampSaisieDate champSaisieDate = (ChampSaisieDate) obj;
                    // Calendar fields 1, 2 and 5: year, month, day of month
                    champSaisieDate.datePickerDialog.updateDate(champSaisieDate.calendar.get(1), champSaisieDate.calendar.get(2), champSaisieDate.calendar.get(5));
                    champSaisieDate.datePickerDialog.show();
                    return;
                }
                return;
            case 6:
                if (z) {
                    ((ChampSaisieDateNew) obj).datePickerDialog.show();
                    return;
                }
                return;
            default:
                // Any caseId outside 0 to 6 lands here with a ChampSaisieMotDePasseRenforce
                // target. The icons swap on every focus change, gained or lost alike.
                ChampSaisie champSaisie = (ChampSaisieMotDePasseRenforce) obj;
                ((ImageView) champSaisie.views.toggleIconView).setVisibility(View.VISIBLE);
                ((ImageView) champSaisie.views.iconView).setVisibility(View.GONE);
                return;
        }
    }

    public FocusChangeListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }
}
