/*
 * Binds the new-password form: three password fields, a submit button, and a
 * ModifierMotDePasseViewModel whose state flow drives the error and the button. Five variables
 * arrive through setVariable: one ChangePasswordFragment for submit (id 1), three more for the
 * field watchers (ids 6, 7 and 8), and the view model (id 9). Each setter ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings tests combinations of those bits, so each
 * view is touched only when one of its inputs, or a full rebind, is pending.
 */
package app.binding

import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.BindingContract
import app.passwordchange.otp.ChangePasswordFragment
import app.passwordchange.otp.ModifierMotDePasseNouveauMotDePasseUiState
import app.passwordchange.otp.ModifierMotDePasseViewModel
import watcher.TextWatcherAdapter
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.profil.composantCommun.PasswordSecurityRequirementsView
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew

class PasswordChangeBinding private constructor(rootView: View, bindings: Array<Any?>) : PasswordFormHolder(
    rootView,
    bindings[1] as ChampSaisieMotDePasseRenforceNew?,
    bindings[4] as MaterialButton?,
    bindings[3] as ChampSaisieMotDePasseRenforceNew?,
    bindings[2] as ChampSaisieMotDePasseRenforceNew?,
    bindings[9] as PasswordSecurityRequirementsView?,
    bindings[5] as ScrollView?
), BindingContract {
    /**
     * Dirty bits: 1 = state flow value, 2 = listenerOne, 4 = listenerFour, 8 = listenerTwo, 16 =
     * listenerThree, 32 = view model, 64 = full rebind.
     */
    var mDirtyFlags = -1L
    val mCallback: ClickActionListener

    /**
     * mapBindings is given ten slots, and VIEW_IDS fills slots 5 to 9. The base class receives
     * slots 1 to 5 and 9, which leaves slots 6 to 8 used only by the type check in init.
     */
    constructor(rootView: View) : this(rootView, BindingMapper.mapBindings(rootView, 10, VIEW_IDS))

    init {
        // Slots without a field of their own are still type-checked
        bindings[8] as TextView?
        bindings[7] as TextView?
        bindings[6] as TextView?
        passwordField.setTag(null)
        submitButton.setTag(null)
        confirmPasswordField.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        newPasswordField.setTag(null)
        setRootTag(rootView)
        mCallback = ClickActionListener(1, 1, this)
        invalidateAll()
    }

    override fun onClick(view: View, i: Int) {
        // Bit 2 has no branch in executeBindings, so listenerOne is read only here, at tap time.
        val listenerOne = this.listenerOne
        listenerOne?.onSubmit()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val listenerFour = this.listenerFour
        val listenerTwo = this.listenerTwo
        val listenerThree = this.listenerThree
        val viewModel = this.viewModel
        var z = false
        var z2 = false
        var str: String? = null
        // 0x61 = state value, view model or full rebind.
        if ((dirtyFlags and 0x61L) != 0L) {
            val uiStateB = if (viewModel != null) viewModel.state else null
            updateStateFlowRegistration(0, uiStateB)
            val validationState = if (uiStateB != null) uiStateB.value as ModifierMotDePasseNouveauMotDePasseUiState? else null
            if (validationState != null) {
                // For example, ancienMdpEnError true with an error text gives z false and str set
                // to that text, so updateValidation below receives (false, text).
                z = !validationState.ancienMdpEnError
                str = validationState.error
                z2 = validationState.canSubmit
            }
        }
        // 0x44 = listenerFour or full rebind. A null listener adds no watcher.
        if ((dirtyFlags and 0x44L) != 0L) {
            if (listenerFour != null) {
                // Typing in passwordField is forwarded to onSaisieAncienMDP through this watcher.
                passwordField.getEditText().addTextChangedListener(TextWatcherAdapter(1, listenerFour::onSaisieAncienMDP))
            }
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            // The field's error is shown or cleared on every pass; with no message it keeps its
            // last text. The button is updated too, and without a state it is disabled.
            if (str != null) {
                passwordField.validationMessage = str
            }
            passwordField.updateValidation(z, str)
            submitButton.setEnabled(z2)
        }
        // Only a full rebind (64) attaches the click callback.
        if ((dirtyFlags and 0x40L) != 0L) {
            submitButton.setOnClickListener(mCallback)
        }
        // 0x50 = listenerThree or full rebind. Edits in confirmPasswordField go to
        // onSaisieConfirmerNouveauMDP.
        if ((dirtyFlags and 0x50L) != 0L) {
            if (listenerThree != null) {
                confirmPasswordField.getEditText().addTextChangedListener(TextWatcherAdapter(1, listenerThree::onSaisieConfirmerNouveauMDP))
            }
        }
        // 0x48 = listenerTwo or full rebind. Edits in newPasswordField go to updateNewPassword.
        if ((dirtyFlags and 0x48L) != 0L) {
            if (listenerTwo != null) {
                newPasswordField.getEditText().addTextChangedListener(TextWatcherAdapter(1, listenerTwo::updateNewPassword))
            }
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

    /**
     * Ids 6, 8 and 7 map to listenerFour, listenerTwo and listenerThree. The order of the checks
     * does not matter, since each id matches exactly one branch.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        if (1 == i) {
            listenerOne = obj as ChangePasswordFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (6 == i) {
            setListenerFour(obj as ChangePasswordFragment?)
        } else if (8 == i) {
            setListenerTwo(obj as ChangePasswordFragment?)
        } else if (7 == i) {
            setListenerThree(obj as ChangePasswordFragment?)
        } else if (9 == i) {
            setViewModel(obj as ModifierMotDePasseViewModel?)
        } else {
            z = false
        }
        return z
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 64 alone is enough for a full rebind, because every branch in executeBindings
            // includes bit 64.
            this.mDirtyFlags = 64L
        }
        requestRebind()
    }

    fun setListenerFour(listenerFour: ChangePasswordFragment?) {
        this.listenerFour = listenerFour
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    fun setListenerThree(listenerThree: ChangePasswordFragment?) {
        this.listenerThree = listenerThree
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    fun setListenerTwo(listenerTwo: ChangePasswordFragment?) {
        this.listenerTwo = listenerTwo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    fun setViewModel(viewModel: ModifierMotDePasseViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    companion object {
        val VIEW_IDS = SparseIntArray().apply {
            put(2131363536, 5)
            put(2131363788, 6)
            put(2131362328, 7)
            put(2131362211, 8)
            put(2131363368, 9)
        }
    }
}
