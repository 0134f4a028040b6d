/*
 * A Hilt-aware fragment that hosts the email-change view model on the card number layout.
 * onViewCreated copies the previous step's arguments into the view model state and starts
 * collecting that state. Each collected state rebinds the layout, and onSubmit asks the view model
 * to check the number. The component manager and the wrapped factory let the base class build the
 * injected view model.
 */
package app.emailchange

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.message.base.ViewModelHostFragment
import fr.ixneria.it.tools.AppUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Écran de saisie du numéro de carte Vitale (ou du NIR) du changement d'e-mail, entre le code OTP
 * et la nouvelle adresse ; ses vues sont liées par CarteVitaleBinding.
 */
class CarteListener : ViewModelHostFragment(
    R.layout.fragment_modifier_email_vitale,
    R.string.title_changer_email,
    ModifierEmailViewModel::class.java
), GeneratedComponentManager<Any> {

    /**
     * Sends the card check of the entered number; the view model ignores an invalid number.
     */
    fun onSubmit() {
        // The keyboard is closed against the current view before the check is started.
        AppUtils.hideKeyboard(requireContext(), requireView())
        (requireViewModel() as ModifierEmailViewModel).updateContent()
    }

    /**
     * Each state rebinds the binding expressions, which read the state from the view model.
     */
    fun collectEtat(state: ModifierEmailVitaleUiState) {
        // invalidateAll marks every binding expression dirty, so all of them are evaluated again
        // on the next rebind.
        requireBinding().invalidateAll()
    }

    /**
     * The previous step hands over the token, the signature and the card version.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the state keeps its defaults. A missing string becomes empty and a
        // missing IS_VITALE_2 becomes false. update swaps in the copy atomically.
        arguments?.let { args ->
            (requireViewModel() as ModifierEmailViewModel).state.update {
                it.copy(
                    token = args.getString("token", ""),
                    signature = args.getString("signature", ""),
                    isVitale2 = args.getBoolean("IS_VITALE_2"),
                    prefixeVitale2 = args.getString("PREFIXE_CARTE_VITALE_2", "")
                )
            }
        }
        // Launched in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch { collectEtatCoroutine() }
    }

    // Hilt's view-model factory, through this screen's part of the graph (app.di.factory).
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's fragment factory, so injected view models can be built
     * and the base factory remains the fallback for the others.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
