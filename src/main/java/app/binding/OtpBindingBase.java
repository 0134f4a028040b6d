/*
 * Abstract binding base that holds a MaterialButton and a SaisieOTPGeneriqueView fixed at
 * construction. It also holds an EmailViewModel and a ModifierMotDePasseOtpFragment, which stay
 * null until assigned, and it passes 1 as BindingMapper's count.
 */
package app.binding;

import android.view.View;

import app.passwordchange.otp.EmailViewModel;
import app.passwordchange.otp.ModifierMotDePasseOtpFragment;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.profil.composantCommun.SaisieOTPGeneriqueView;

import ui.binding.BindingMapper;

public abstract class OtpBindingBase extends BindingMapper {

    public EmailViewModel viewModel;

    public final MaterialButton otpConfirmButton;

    public ModifierMotDePasseOtpFragment fragment;

    public final SaisieOTPGeneriqueView otpSaisieView;

    public OtpBindingBase(View view, MaterialButton materialButton, SaisieOTPGeneriqueView saisieOTPGeneriqueView) {
        super(null, view, 1);
        this.otpConfirmButton = materialButton;
        this.otpSaisieView = saisieOTPGeneriqueView;
    }
}
