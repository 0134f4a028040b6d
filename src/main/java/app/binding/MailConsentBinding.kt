/*
 * Binds an email change form to a view model's state flow and up to three fragment listeners. The
 * form has two email fields, an authorization view and a submit button. Each setter ORs its own
 * bit into mDirtyFlags and requests a rebind, and onFieldChange marks 0x1 when the flow emits.
 * executeBindings takes and clears the bits and updates only the dependent views. invalidateAll
 * sets bit 0x20, which is in every mask, so the first pass installs all listeners and reads the
 * full state.
 */
package app.binding

import kotlinx.coroutines.flow.asStateFlow
import ui.binding.BindingMapper
import kotlinx.coroutines.flow.StateFlow

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.emailchange.ModifierEmailFragment
import app.emailchange.ModifierEmailNouvelEmailUiState
import app.emailchange.ModifierEmailViewModel2
import app.callback.BindingContract
import callbacks.CheckChangeAdapter
import com.google.android.material.button.MaterialButton
import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener
import fr.ixneria.it.profil.composantCommun.ModifierAutorisationsEmailGeneriqueView
import fr.ixneria.it.widget.ChampSaisieMailNew
import watcher.TextWatcherAdapter

class MailConsentBinding private constructor(view: View, bindings: Array<Any?>) : EmailFormHolder(
    view,
    bindings[4] as MaterialButton,                          // submitButton
    bindings[1] as ChampSaisieMailNew,                      // emailField
    bindings[2] as ChampSaisieMailNew,                      // confirmEmailField
    bindings[3] as ModifierAutorisationsEmailGeneriqueView  // authorizationView
), BindingContract {

    /**
     * Pending-change bits: 0x1 state emitted, 0x2 emailListener, 0x4 authListener, 0x8 viewModel,
     * 0x10 confirmListener, 0x20 full refresh.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mCallback37: ClickActionListener // submitButton.onClick

    constructor(view: View) : this(view, BindingMapper.mapBindings(view, 8, sViewsWithIds))

    init {
        // views that are only mapped by id, checked for their type
        bindings[7] as TextView
        bindings[5] as ScrollView
        bindings[6] as TextView
        submitButton.tag = null
        emailField.tag = null
        confirmEmailField.tag = null
        (bindings[0] as ConstraintLayout).tag = null // root
        authorizationView.tag = null
        setRootTag(view)
        mCallback37 = ClickActionListener(1, 1, this)
        invalidateAll()
    }

    /**
     * Any submit tap goes to emailListener's onConsentSubmitted, and nothing happens while it is
     * null.
     */
    override fun onClick(view: View?, callbackId: Int) {
        emailListener?.onConsentSubmitted()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copies and clears the flags under the lock, so bits set during this pass stay pending
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // Note the pairing: the consent checkbox uses emailListener, while the email field's text
        // watcher uses authListener.
        val listenerConsent = emailListener
        val listenerEmail = authListener
        val viewModelState: ModifierEmailViewModel2? = viewModel
        val listenerConfirm = confirmListener

        // 0x2: emailListener, 0x4: authListener, 0x8: viewModel, 0x10: confirmListener, 0x20: initial binding
        val consentListenerChanged = (dirtyFlags and 0x22L) != 0L
        // Example: flags 0x4 after updateAuthListener make emailListenerChanged true while masks
        // 0x22, 0x29 and 0x30 all give zero, so only the email watcher is added.
        val emailListenerChanged = (dirtyFlags and 0x24L) != 0L
        var urlConsentement: String? = null
        // Mask 0x29 combines a state emission, a new view model and the initial pass.
        val stateChanged = (dirtyFlags and 0x29L) != 0L

        var autorisationEnvoiCourriel = false
        var canSubmit = false

        if (stateChanged) {
            val stateFlow = if (viewModelState != null) viewModelState.state else null
            // Registers the flow, or null without a view model, under local field 0, the id that
            // onFieldChange accepts.
            updateStateFlowRegistration(0, stateFlow)
            val value = if (stateFlow != null) stateFlow.value as ModifierEmailNouvelEmailUiState? else null

            // Without a state value the submit button is disabled, the authorization is set to
            // false and the consent URL is left alone.
            if (value != null) {
                autorisationEnvoiCourriel = value.autorisationEnvoiCourriel
                urlConsentement = value.urlConsentement
                canSubmit = value.canSubmit
            }
        }
        val confirmListenerChanged = (dirtyFlags and 0x30L) != 0L

        if (stateChanged) {
            submitButton.isEnabled = canSubmit
            authorizationView.setEmailAutorisation(autorisationEnvoiCourriel)
            // A null consent URL leaves the view's current URL unchanged.
            urlConsentement?.let { authorizationView.setUrlConsentement(it) }
        }

        // Runs only on the initial pass, since mCallback37 never changes.
        if ((dirtyFlags and 0x20L) != 0L) {
            submitButton.setOnClickListener(mCallback37)
        }

        // Runs only when authListener changed and is non-null; its onSaisieEmail receives the
        // email field's edits.
        if (emailListenerChanged && listenerEmail != null) {
            val listener = listenerEmail
            emailField.editText.addTextChangedListener(TextWatcherAdapter(0, listener::onSaisieEmail))
        }

        // The confirmation field follows the same rule with confirmListener and
        // onSaisieConfirmEmail.
        if (confirmListenerChanged && listenerConfirm != null) {
            val listener = listenerConfirm
            confirmEmailField.editText.addTextChangedListener(TextWatcherAdapter(0, listener::onSaisieConfirmEmail))
        }

        if (consentListenerChanged && listenerConsent != null) {
            // The checkbox change adapter wraps the emailListener fragment.
            authorizationView.setOnCheckedChangeListener(CheckChangeAdapter(20, listenerConsent))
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

    /**
     * Ids 1, 2 and 3 select emailListener, confirmListener and authListener, and 9 selects the
     * view model; other ids return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            1 -> {
                emailListener = variable as ModifierEmailFragment?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                notifyPropertyChanged(1)
                requestRebind()
            }
            3 -> updateAuthListener(variable as ModifierEmailFragment?)
            9 -> updateViewModel(variable as ModifierEmailViewModel2?)
            2 -> updateConfirmListener(variable as ModifierEmailFragment?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Replaces the flags with the single full-refresh bit 0x20, so every mask matches on the next
     * pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Each update method stores its value, sets its own bit, notifies its variable id and requests
     * a rebind.
     */
    fun updateConfirmListener(confirmListener: ModifierEmailFragment?) {
        this.confirmListener = confirmListener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        notifyPropertyChanged(2)
        requestRebind()
    }

    fun updateAuthListener(authListener: ModifierEmailFragment?) {
        this.authListener = authListener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(3)
        requestRebind()
    }

    fun updateViewModel(viewModel: ModifierEmailViewModel2?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(9)
        requestRebind()
    }

    companion object {
        // view ids mapped to their binding index
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            // These ids map to binding indexes 5–7; init only checks the type of those views.
            put(2131363536, 5)
            put(2131363788, 6)
            put(2131362211, 7)
        }
    }
}
