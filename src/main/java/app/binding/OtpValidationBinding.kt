/*
 * Binds the OTP confirmation screen: a ModifierMotDePasseOtpFragment (variable 1) and an
 * EmailViewModel (variable 9) feed the confirm button and the OTP entry view. The view model's
 * state flow is registered in slot 0, so each new value sets a dirty bit. executeBindings then
 * shows the masked email, the authentication error and the button's enabled state. A tap on the
 * button calls the fragment's submitOtp, and the same fragment is also set as the entry view's OTP
 * listener.
 */
package app.binding

import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.BindingContract
import app.passwordchange.otp.EmailViewModel
import app.passwordchange.otp.ModifierMotDePasseOTPUiState
import app.passwordchange.otp.ModifierMotDePasseOtpFragment
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.entityto.CourrielTO
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.profil.composantCommun.SaisieOTPGeneriqueView

class OtpValidationBinding private constructor(rootView: View, bindings: Array<Any?>) : OtpBindingBase(
    rootView,
    bindings[2] as MaterialButton?,
    bindings[1] as SaisieOTPGeneriqueView?
), BindingContract {
    /**
     * Dirty bits: 1 = state flow value, 2 = fragment, 4 = view model, 8 = full rebind. 0xd is the
     * state-related mask and 0xa the fragment-related one.
     */
    var mDirtyFlags = -1L
    val mCallback: ClickActionListener

    constructor(rootView: View) : this(rootView, BindingMapper.mapBindings(rootView, 4, VIEW_IDS))

    init {
        // Slot without a field of its own is still type-checked
        bindings[3] as ScrollView?
        otpConfirmButton.setTag(null)
        val rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(rootLayout.getResources().getString(2131953641))
        otpSaisieView.setTag(null)
        setRootTag(rootView)
        mCallback = ClickActionListener(1, 1, this)
        invalidateAll()
    }

    override fun onClick(view: View, i: Int) {
        // The fragment is read at tap time, and with no fragment set the tap is ignored.
        val listener = this.fragment
        listener?.submitOtp()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val listener = this.fragment
        val viewModel = this.viewModel
        var isValide = false
        var isEnabled = false
        var otpError: String? = null
        var emailMasque: String? = null
        if ((dirtyFlags and 0xdL) != 0L) {
            val uiState = if (viewModel != null) viewModel.state else null
            updateStateFlowRegistration(0, uiState)
            val state = if (uiState != null) uiState.value as ModifierMotDePasseOTPUiState? else null
            var courriel: CourrielTO? = null
            if (state != null) {
                // An absent error counts as valid. For example, a state whose
                // errorAuthentification holds a message gives isValide false and otpError set to
                // that message.
                isValide = state.errorAuthentification == null
                otpError = state.errorAuthentification
                courriel = state.courriel
                // The button follows isCodeValid, not the error. With no state the flag stays
                // false and the button is disabled.
                isEnabled = state.isCodeValid
            }
            if (courriel != null) {
                emailMasque = courriel.adresseCourriel
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            otpConfirmButton.setEnabled(isEnabled)
            // A null email skips this call, so the view keeps whatever it last showed.
            if (emailMasque != null) {
                otpSaisieView.setEmailMasque(emailMasque)
            }
            // The error is pushed while the OTP is invalid, and cleared once the state is valid.
            if (!isValide) {
                // With no state, isValide stays false and otpError stays null, so this branch runs
                // with null and also clears the error.
                otpSaisieView.setOTPError(otpError)
            } else {
                otpSaisieView.setOTPError(null)
            }
        }
        if ((dirtyFlags and 8L) != 0L) {
            otpConfirmButton.setOnClickListener(mCallback)
            // The OTP length is fixed at 4 and set only on a full rebind.
            otpSaisieView.setOTPLength(4)
        }
        if ((dirtyFlags and 0xaL) != 0L && listener != null) {
            // The initial bind falls inside 0xa; a pass without the listener leaves it unset.
            otpSaisieView.setOTPListener(listener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(i: Int, i2: Int, obj: Any?): Boolean {
        var z = false
        if (i != 0) {
            return false
        }
        obj as StateFlow<*>?
        if (i2 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                z = true
            }
        }
        return z
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        // Variable ids: 1 = fragment, 9 = view model. Any other id returns false.
        if (1 == i) {
            fragment = obj as ModifierMotDePasseOtpFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (9 == i) {
            setViewModel(obj as EmailViewModel?)
        } else {
            z = false
        }
        return z
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L
        }
        requestRebind()
    }

    fun setViewModel(viewModel: EmailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    companion object {
        val VIEW_IDS = SparseIntArray().apply {
            put(2131363536, 3)
        }
    }
}
