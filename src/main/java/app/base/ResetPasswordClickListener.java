/*
 * Handles clicks for CreateAccountFragment2, with kind choosing the action. Kind 0 opens
 * connection help in the host BaseActivity. Kind 1 checks the password step and, when it passes,
 * reveals the email section. Any other kind calls CreateAccountFragment2._onFullyConfirmed. On
 * success, kind 1 gives the submit button a new ActionClickListener and disables it, so the next
 * press goes to that listener instead of back here.
 */
package app.base;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.clicks.ActionClickListener;
import app.runnable.PostedRunnable;
import app.ui.BaseActivity;

import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateAccountFragment2 fragment;

    public ResetPasswordClickListener(CreateAccountFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreateAccountFragment2 myCreateFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ((BaseActivity)myCreateFragment.getActivity()).openConnectionHelp();
                return;

            // validate() runs before valid is read, so the flag reflects the current text.
            case 1:
                ((ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField).validate();
                ChampSaisie passwordInput = (ChampSaisieMotDePasseRenforce) fragment.formViews.passwordField;
                if (passwordInput.valid) {
                    ChampSaisie confirmInput = (ChampSaisieMotDePasseRenforce) fragment.formViews.passwordConfirmField;
                    String strSaisie = passwordInput.getSaisie();
                    // The confirmation must equal the password exactly. For example, "Abc1!"
                    // against "abc1!" fails and shows the mismatch error on the confirmation
                    // field.
                    if (confirmInput.getSaisie().equals(strSaisie)) {
                        RelativeLayout relativeLayout = ((RelativeLayout) fragment.formViews.emailSection);
                        // The section is made visible first; the posted runnable then runs after
                        // this click handler returns.
                        relativeLayout.setVisibility(View.VISIBLE);
                        ((ScrollView) fragment.formViews.scrollView).post(new PostedRunnable(11, fragment, relativeLayout, false));
                        ((ChampSaisieMail) fragment.formViews.emailField).requestFocusFromTouch();
                        ((Button) fragment.formViews.submitButton).setOnClickListener(new ActionClickListener(3, this));
                        Button countk = ((Button) fragment.formViews.submitButton);
                        int flag = AppUtils.flag;
                        countk.setEnabled(false);

                    } else {
                        ChampSaisieMotDePasseRenforce confirmField = (ChampSaisieMotDePasseRenforce) fragment.formViews.passwordConfirmField;
                        // The mismatch text is stored in errorMessage as well as shown, so later
                        // reads of that field see it.
                        String message = confirmField.errorMessage = confirmField.getContext().getString(2131953803);
                        confirmField.showError(true, message);
                    }

                } else {
                    // An invalid password only hides passwordLayout in this handler.
                    fragment.passwordLayout.setVisibility(View.GONE);
                }
                return;
            default:
                CreateAccountFragment2._onFullyConfirmed(myCreateFragment);
        }
    }
}
