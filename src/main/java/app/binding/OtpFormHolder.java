/*
 * Abstract binding base for a one-time-code entry screen with a submit button and a code input
 * view, plus public view model and listener slots that stay null until assigned.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.profil.composantCommun.SaisieOTPGeneriqueView;

import app.emailchange.ChangementEmailViewModel;
import app.emailchange.ModifierEmailOtpFragment;

import ui.binding.BindingMapper;

public abstract class OtpFormHolder extends BindingMapper {
   public final MaterialButton submitButton;
   public final SaisieOTPGeneriqueView otpView;
   public ChangementEmailViewModel viewModel;
   public ModifierEmailOtpFragment listener;

   public OtpFormHolder(View root, MaterialButton submitButton, SaisieOTPGeneriqueView otpView) {
      super(null, root, 1);
      this.submitButton = submitButton;
      this.otpView = otpView;
   }
}
