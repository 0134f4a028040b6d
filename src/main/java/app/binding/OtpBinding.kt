/*
 * Binds the OTP entry screen, an OTP view and a submit button, to a view model's state flow and a
 * ModifierEmailOtpFragment listener. Setters mark bits in mDirtyFlags and request a rebind, and
 * onFieldChange marks 0x1 when the flow emits. executeBindings takes and clears the bits, then
 * updates the masked email, the error and whether submit is enabled. The initial pass (0x8)
 * installs the button callback and sets the OTP length to 4.
 */
package app.binding

import kotlinx.coroutines.flow.asStateFlow
import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.emailchange.ChangementEmailViewModel
import app.emailchange.ModifierEmailOtpFragment
import app.emailchange.ModifierEmailOtpUiState
import app.callback.BindingContract
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.entityto.CourrielTO
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.profil.composantCommun.SaisieOTPGeneriqueView

class OtpBinding private constructor(view: View, bindings: Array<Any?>) : OtpFormHolder(
    view,
    bindings[2] as MaterialButton,          // submitButton
    bindings[1] as SaisieOTPGeneriqueView   // otpView
), BindingContract {

    /**
     * Pending-change bits: 0x1 state emitted, 0x2 listener, 0x4 viewModel, 0x8 full refresh.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mCallback8: ClickActionListener // submitButton.onClick

    constructor(view: View) : this(view, BindingMapper.mapBindings(view, 4, sViewsWithIds))

    init {
        // view that is only mapped by id, checked for its type
        bindings[3] as ScrollView
        submitButton.tag = null
        val rootLayout = bindings[0] as ConstraintLayout
        // Unlike the other views, the root gets a string resource as its tag instead of null.
        rootLayout.tag = rootLayout.resources.getString(2131952879)
        otpView.tag = null
        setRootTag(view)
        mCallback8 = ClickActionListener(1, 1, this)
        invalidateAll()
    }

    /**
     * A submit tap calls refreshMessage on the listener and does nothing while the listener is
     * null.
     */
    override fun onClick(view: View?, callbackId: Int) {
        listener?.refreshMessage()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copies and clears the flags under the lock, so bits set during this pass stay pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val listener = this.listener
        val viewModel = this.viewModel

        // 0x2: listener, 0x4: viewModel, 0x8: initial binding
        val listenerChanged = (dirtyFlags and 0xAL) != 0L
        var codeOtpValid = false
        var courrielAdresseCourriel: String? = null
        val stateChanged = (dirtyFlags and 0xDL) != 0L

        var autoriserBandeau = false
        var errorAuthentification: String? = null

        if (stateChanged) {
            val stateFlow = if (viewModel != null) viewModel.state else null
            updateStateFlowRegistration(0, stateFlow)
            val value = if (stateFlow != null) stateFlow.value as ModifierEmailOtpUiState? else null

            // courriel stays null when there is no state value or the state has none, and then the
            // masked email is not touched.
            var courriel: CourrielTO? = null
            if (value != null) {
                autoriserBandeau = value.autoriserBandeau
                errorAuthentification = value.errorAuthentification
                courriel = value.courriel
                codeOtpValid = value.codeOtpValid
            }
            if (courriel != null) {
                courrielAdresseCourriel = courriel.adresseCourriel
            }
        }

        if (stateChanged) {
            submitButton.isEnabled = codeOtpValid
            if (courrielAdresseCourriel != null) {
                otpView.setEmailMasque(courrielAdresseCourriel)
            }
            // When autoriserBandeau is true the OTP error is left as it is; otherwise it is set,
            // and a null errorAuthentification is passed through as well.
            if (!autoriserBandeau) {
                otpView.setOTPError(errorAuthentification)
            }
        }

        // Runs only on the initial pass, since the callback and the OTP length of 4 never change
        // afterwards.
        if ((dirtyFlags and 0x8L) != 0L) {
            submitButton.setOnClickListener(mCallback8)
            otpView.setOTPLength(4)
        }

        // A null listener leaves the OTP view's current listener in place.
        if (listenerChanged && listener != null) {
            otpView.setOTPListener(listener)
        }
    }

    public override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Returns true only for local field 0 with field id 0, marking 0x1 so the next pass rereads
     * the state.
     */
    public override fun onFieldChange(localFieldId: Int, fieldId: Int, changedObject: Any?): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        // field 0 is the view model's state flow
        changedObject as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            1 -> {
                this.listener = variable as ModifierEmailOtpFragment?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                notifyPropertyChanged(1)
                requestRebind()
            }
            9 -> updateViewModel(variable as ChangementEmailViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Replaces the flags with the single full-refresh bit 0x8.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Marks 0x4 so the next pass registers the new view model's state flow and rereads its value.
     */
    internal fun updateViewModel(viewModel: ChangementEmailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(9)
        requestRebind()
    }

    companion object {
        // view ids mapped to their binding index
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            // This is the only id-mapped view, at index 3, and init checks that it is a
            // ScrollView.
            put(2131363536, 3)
        }
    }
}
