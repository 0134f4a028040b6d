/*
 * Abstract binding base for a password change screen, holding three password input fields, a
 * submit button, a requirements view and the scroll container as final references. Four listener
 * slots of the same fragment type and one view model slot are public and mutable, each starting as
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.profil.composantCommun.PasswordSecurityRequirementsView;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew;

import app.passwordchange.otp.ModifierMotDePasseViewModel;
import app.passwordchange.otp.ChangePasswordFragment;

import ui.binding.BindingMapper;

public abstract class PasswordFormHolder extends BindingMapper {
   public final ChampSaisieMotDePasseRenforceNew passwordField;
   public final MaterialButton submitButton;
   public final ChampSaisieMotDePasseRenforceNew confirmPasswordField;
   public final ChampSaisieMotDePasseRenforceNew newPasswordField;
   public final PasswordSecurityRequirementsView requirementsView;
   public final ScrollView scrollView;
   /**
    * The four listener fields are numbered independently of their declaration order and of the
    * three password fields, so assign each by name.
    */
   public ChangePasswordFragment listenerThree;
   public ChangePasswordFragment listenerTwo;
   public ChangePasswordFragment listenerFour;
   public ChangePasswordFragment listenerOne;
   public ModifierMotDePasseViewModel viewModel;

   public PasswordFormHolder(View root, ChampSaisieMotDePasseRenforceNew passwordField, MaterialButton submitButton, ChampSaisieMotDePasseRenforceNew confirmPasswordField, ChampSaisieMotDePasseRenforceNew newPasswordField, PasswordSecurityRequirementsView requirementsView, ScrollView scrollView) {
      super(null, root, 1);
      this.passwordField = passwordField;
      this.submitButton = submitButton;
      this.confirmPasswordField = confirmPasswordField;
      this.newPasswordField = newPasswordField;
      this.requirementsView = requirementsView;
      this.scrollView = scrollView;
   }
}
