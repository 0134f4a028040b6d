/*
 * Hosts the new-email form and manages its own Hilt component, context wrapper and one-time
 * injection. onViewCreated copies the token and signature arguments into the view model state,
 * sets up both fields, the title and the close action, and starts collecting state. Each state
 * change invalidates the binding so the layout re-reads it. Text input handlers write each field
 * into state, and submitting validates both fields before calling updateContent on the view model.
 */
package app.emailchange

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.clicks2.ClickDispatcher
import app.core.HtmlBindingAdapter
import app.message.base.FormActionListener
import app.message.base.ViewModelHostFragment
import app.binding.EmailFormHolder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.ui.BaseActivity
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EmailChangeScreen
import fr.ixneria.it.tools.TagChangementEmail
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ModifierEmailFragment : ViewModelHostFragment(
    layoutId = R.layout.fragment_modifier_email,
    titleRes = R.string.title_changer_email,
    viewModelClass = ModifierEmailViewModel2::class.java
), GeneratedComponentManager<Any>, FormActionListener {
    /**
     * Returns null only when there is no base context and hiltInjected is false; otherwise it
     * builds the component wrapper if needed and returns it.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !hiltInjected) null else {
            ensureComponentContext()
            componentContext
        }
    }

    override fun refreshMessage() {
        // Both fields are validated before the check so each shows its own error; the view model
        // is called only when both pass.
        with(requireBinding() as EmailFormHolder) {
            emailField.validate()
            confirmEmailField.validate()
            // The confirm field is checked against emailField through the reference set in
            // onViewCreated.
            if (emailField.isValid && confirmEmailField.isValid) {
                AppUtils.hideKeyboard(requireContext(), requireView())
                (requireViewModel() as ModifierEmailViewModel2).updateContent()
            }
        }
    }

    /**
     * Empties both fields and resets the authorization view to false.
     */
    override fun clearBindings() {
        (requireBinding() as EmailFormHolder).emailField.setText("")
        (requireBinding() as EmailFormHolder).confirmEmailField.setText("")
        (requireBinding() as EmailFormHolder).authorizationView.setEmailAutorisation(false)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Fails if an earlier attach built the wrapper for a different activity.
        Preconditions.checkState(
            contextWrapper == null || ComponentManager.findActivity(
                contextWrapper
            ) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        // Both onAttach overloads can run for one attach, so injectedOnce keeps the component
        // lookup to one.
        if (!injectedOnce) {
            injectedOnce = true
            // The generated injector has no members to inject.
            generatedComponent() as ModifierEmailFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        if (!injectedOnce) {
            injectedOnce = true
            generatedComponent() as ModifierEmailFragmentInjector
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(bundle)
        // Clones the inflater with the component wrapper so views inflated by this fragment get
        // that context.
        return onGetLayoutInflater.cloneInContext(ComponentManager.createContextWrapper(onGetLayoutInflater, this))
    }

    /**
     * Volatile together with componentLock supports the double-checked creation in
     * generatedComponent.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Object()
    private var injectedOnce = false

    /**
     * Double-checked locking: the null test outside the lock skips locking once the manager
     * exists, and the test inside stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private var componentContext: ContextWrapper? = null
    private var hiltInjected = false
    private fun ensureComponentContext() {
        // Built once; hiltInjected stores the result from FragmentGetContextFix and is read later
        // by getContext.
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this)
            hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }


    override fun onResume() {
        super.onResume()
        // Sends the tracking tag on every resume, not only on first display.
        AppUtils2.trackTag(TagChangementEmail(EmailChangeScreen.MI_CHGT_EMAIL_SAISIE), requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val extras = arguments
        // A missing token or signature becomes an empty string; with no arguments, the state keeps
        // its defaults.
        if (extras != null) {
            (requireViewModel() as ModifierEmailViewModel2).state.update {
                it.copy(
                    token = extras.getString("token", ""),
                    signature = extras.getString("signature", "")
                )
            }
        }

        with(requireBinding() as EmailFormHolder) {
            setVariable(3, this@ModifierEmailFragment)
            setVariable(2, this@ModifierEmailFragment)
            // Both fields get the same limit of 50.
            emailField.setMTailleMaxSaisie(50)
            confirmEmailField.setMTailleMaxSaisie(50)
            confirmEmailField.setMChampReference(emailField)
            confirmEmailField.mMsgErreurChampConfirmation = getString(R.string.email_error_confirmation)
        }

        val title: Spanned = HtmlBindingAdapter.fromHtml(getString(R.string.title_changer_email))
        (activity as BaseActivity).setSpannedTitle(
            title,
            getString(R.string.title_changer_email_substitut_vitale)
        )
        (activity as BaseActivity).setFirstAction(
            "", R.drawable.btn_close,
            ClickDispatcher(28, this),
            R.string.fermer
        )

        // Collection is bound to the view lifecycle, so it stops when the view is destroyed;
        // collectLatest drops an unfinished invalidation when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            (requireViewModel() as ModifierEmailViewModel2).state.asStateFlow().collectLatest {
                requireBinding().invalidateAll()
            }
        }
    }

    /**
     * Called on each edit, so state always holds the current text and canSubmit is recomputed from
     * it.
     */
    fun onSaisieEmail(email: String) {
        (requireViewModel() as ModifierEmailViewModel2).state.update { it.copy(email = email) }
    }

    fun onSaisieConfirmEmail(confirmEmail: String) {
        (requireViewModel() as ModifierEmailViewModel2).state.update { it.copy(confirmEmail = confirmEmail) }
    }

    /** The binding's submit: the form's own check (both fields, the confirmation against the new address), then the change. */
    fun onConsentSubmitted() = refreshMessage()

    /**
     * Wraps the default factory in Hilt's fragment factory so Hilt view models can be created for
     * this fragment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
}
