/*
 * Drives the new-password form of the password change. It wires three password fields through a
 * data-binding holder, copies each typed value into the view model's state flow, and validates the
 * new and confirmation fields when asked. Token and signature arrive as fragment arguments and go
 * into the same state before any submit. Submitting validates both fields, then calls
 * updateContent on the view model, and once the state reports success the fields are cleared.
 */
package app.passwordchange.otp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.HtmlBindingAdapter
import app.binding.PasswordFormHolder
import app.emailchange.ViewClickListener
import app.message.base.ViewModelHostFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.BaseActivity
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.ChangementMotDePasseTag
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.MdpChangeScreen
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangePasswordFragment : ViewModelHostFragment(layoutId = R.layout.fragment_changement_nouveau_mot_de_passe, titleRes = R.string.settings_changeMdpTitre, viewModelClass = ModifierMotDePasseViewModel::class.java), GeneratedComponentManager<Any> {

    /**
     * Runs on every resume, not only on the first display, so the tag is sent again each time the
     * screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        AppUtils2.trackTag(ChangementMotDePasseTag(MdpChangeScreen.MI_CHGT_MDP_SAISIE), requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).setSpannedTitle(HtmlBindingAdapter.fromHtml(getString(R.string.settings_changeMdpTitre)), getString(R.string.settings_changeMdpSousTitre))
        (activity as BaseActivity).setFirstAction("", R.drawable.ic_info_outline, ViewClickListener(7, this), R.string.aide)

        // Data binding variables of the layout all point to this fragment
        (requireBinding() as PasswordFormHolder).setVariable(8, this)
        (requireBinding() as PasswordFormHolder).setVariable(6, this)
        (requireBinding() as PasswordFormHolder).setVariable(7, this)

        (requireBinding() as PasswordFormHolder).confirmPasswordField.mChampReference = (requireBinding() as PasswordFormHolder).newPasswordField
        // Both fields accept at most 50 characters, and the confirmation field shows this message
        // when it fails its own check; the new-password field starts with the requirement
        // description for an empty entry (false), matching what updateNewPassword builds for empty
        // text.
        val msgErreur = getString(R.string.connexion_motifNonConformitePassword)
        (requireBinding() as PasswordFormHolder).confirmPasswordField.mMsgErreurChampConfirmation = msgErreur
        (requireBinding() as PasswordFormHolder).confirmPasswordField.mTailleMaxSaisie = 50
        (requireBinding() as PasswordFormHolder).newPasswordField.mTailleMaxSaisie = 50
        (requireBinding() as PasswordFormHolder).newPasswordField.setEditTextContentDescription((requireBinding() as PasswordFormHolder).requirementsView.buildDescription(false))

        // A missing key yields an empty string, and with no arguments at all the state keeps
        // whatever token and signature it already held.
        arguments?.let { bundle ->
            (requireViewModel() as ModifierMotDePasseViewModel).state.update { it.copy(token = bundle.getString("token", ""), signature = bundle.getString("signature", "")) }
        }

        (requireBinding() as PasswordFormHolder).newPasswordField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) (requireBinding() as PasswordFormHolder).newPasswordField.validate()
        }
        
        // Collects on the view lifecycle, so collection stops with the view. As a StateFlow it
        // delivers the current state first, so a success already recorded before the view was
        // recreated clears the fields again.
        viewLifecycleOwner.lifecycleScope.launch {
            (requireViewModel() as ModifierMotDePasseViewModel).state.asStateFlow().collectLatest { state -> if (state.succeeded) clearBindings() }
        }
    }

    /**
     * Empties all three fields, including the old-password one; the collector above calls this
     * once the change has succeeded.
     */
    override fun clearBindings() {
        (requireBinding() as PasswordFormHolder).passwordField.setText("")
        (requireBinding() as PasswordFormHolder).newPasswordField.setText("")
        (requireBinding() as PasswordFormHolder).confirmPasswordField.setText("")
    }

    /**
     * Editing the old password also clears ancienMdpEnError, so the flag set by a rejected attempt
     * goes away as soon as the user types.
     */
    fun onSaisieAncienMDP(ancienMDP: String) {
        (requireViewModel() as ModifierMotDePasseViewModel).state.update { it.copy(ancienMotDePasse = ancienMDP, ancienMdpEnError = false) }
    }

    fun onSaisieConfirmerNouveauMDP(confirmation: String) {
        (requireViewModel() as ModifierMotDePasseViewModel).state.update { it.copy(confirmationMotDePasse = confirmation) }
    }

    /**
     * Rebuilds accessibility text and validity on each change of the new password. The
     * old-password text is copied into the field before checkPassword runs, so the check reads the
     * current old password rather than an earlier one. isPasswordValid then feeds canSubmit in the
     * state.
     */
    fun updateNewPassword(nouveauMDP: String) {
        val requirementsMet = (requireBinding() as PasswordFormHolder).requirementsView.buildDescription(nouveauMDP.isNotEmpty())
        (requireBinding() as PasswordFormHolder).confirmPasswordField.setEditTextContentDescription(requirementsMet)
        (requireBinding() as PasswordFormHolder).newPasswordField.ancienMDP = (requireBinding() as PasswordFormHolder).passwordField.editText.text.toString()
        val isValid = (requireBinding() as PasswordFormHolder).requirementsView.checkPassword((requireBinding() as PasswordFormHolder).newPasswordField)
        (requireViewModel() as ModifierMotDePasseViewModel).state.update { it.copy(nouveauMotDePasse = nouveauMDP, isPasswordValid = isValid) }
    }

    /**
     * Validates both fields before reading isValid, so the flags match the current text even if
     * neither field has lost focus.
     */
    fun onSubmit() {
        (requireBinding() as PasswordFormHolder).newPasswordField.validate()
        (requireBinding() as PasswordFormHolder).confirmPasswordField.validate()
        // Keeps the first invalid field in screen order so only that one gets focus and the
        // scroll. Example: if both are invalid, the new-password field gets focus and the
        // confirmation field shows its error without focus; if only the confirmation is invalid,
        // it gets both.
        var firstInvalid: ChampSaisieMotDePasseRenforceNew? = null
        if (!(requireBinding() as PasswordFormHolder).newPasswordField.isValid) {
            showFieldError((requireBinding() as PasswordFormHolder).newPasswordField, (requireBinding() as PasswordFormHolder).requirementsView.buildDescription(false), true)
            firstInvalid = (requireBinding() as PasswordFormHolder).newPasswordField
        }
        if (!(requireBinding() as PasswordFormHolder).confirmPasswordField.isValid) {
            showFieldError((requireBinding() as PasswordFormHolder).confirmPasswordField, (requireBinding() as PasswordFormHolder).requirementsView.buildDescription(true), firstInvalid == null)
            if (firstInvalid == null) firstInvalid = (requireBinding() as PasswordFormHolder).confirmPasswordField
        }
        // post defers the scroll until queued UI work, such as showing the errors, has run, so
        // field.top reflects that layout.
        firstInvalid?.let { field -> (requireBinding() as PasswordFormHolder).scrollView.post { (requireBinding() as PasswordFormHolder).scrollView.smoothScrollTo(0, field.top) } }
        // When either field is invalid, this returns before the keyboard is hidden and before
        // anything reaches the view model.
        if (!(requireBinding() as PasswordFormHolder).newPasswordField.isValid || !(requireBinding() as PasswordFormHolder).confirmPasswordField.isValid) return
        AppUtils.hideKeyboard(requireContext(), requireView())
        (requireViewModel() as ModifierMotDePasseViewModel).updateContent()
    }

    companion object {
        /**
         * Shows the field's own errorMessage and appends message to it for screen readers; when
         * asked, focus is requested 500 ms later, after the error is on screen. JvmStatic exposes
         * it as a static method to Java callers.
         */
        @JvmStatic
        fun showFieldError(champ: ChampSaisieMotDePasseRenforceNew, message: String, focusField: Boolean) {
            champ.showError(champ.errorMessage, champ.errorMessage)
            champ.setErrorVisible(true)
            champ.setEditTextContentDescription(champ.errorMessage + " " + message)
            if (focusField) {
                champ.editText.postDelayed({ champ.editText.requestFocus() }, 500L)
            }
        }
    }

    // Hilt's view-model factory, through this screen's part of the graph (app.di.factory).
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the inherited factory in Hilt's fragment factory, so view models created for this
     * fragment come from Hilt, with the inherited factory as its fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
