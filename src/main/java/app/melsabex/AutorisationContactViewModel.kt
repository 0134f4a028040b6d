/*
 * Loading starts as soon as the view model is built: init launches the load job, which sets the
 * switches and then stores the insured's phones that have a number in modifierCoordonneesTO.
 * refresh launches a save job with the state read at that moment. buildModifierCoordonneesRequest
 * copies that state's switches into its modification and wraps the modification in a request. Both
 * jobs run in viewModelScope and are cancelled when that scope is cleared.
 */
package app.melsabex

import androidx.lifecycle.viewModelScope
import app.insured.InsuredInfoLoader
import app.message.base.BaseViewModel
import callbacks.WsResultCallback
import fr.ixneria.it.entityro.profil.ModifierCoordonneesRequest
import fr.ixneria.it.entityto.ModifierCoordonneesTO
import fr.ixneria.it.metier.CreateObjectRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the contact authorisations (e-mail, landline, mobile voice, SMS) of the insured person:
 * loads them from the insured information and sends the changes.
 */
class AutorisationContactViewModel(
    val coverageRepository: Any?,
    val insuredInfoLoader: InsuredInfoLoader,
    val dataSourceHolder: Any?,
) : BaseViewModel<AutorisationContactUiState>(
    AutorisationContactUiState(
        succeeded = false,
        isLoading = false,
        error = null,
        autorisationEmail = false,
        autorisationFixe = false,
        autorisationsPortable = false,
        autorisationSms = false,
        visibliteAutorisationFixe = false,
        visibliteAutorisationsPortable = false,
        visibliteAutorisationSms = false,
        isAutorisationsChanged = false,
        modifierCoordonneesTO = ModifierCoordonneesTO(),
    )
) {
    /** Receives the answer to the save request (kind 4: contact authorisations). */
    val handler = WsResultCallback(4, this)

    init {
        // Until this finishes, the initial state has every switch and visibility flag set to
        // false.
        viewModelScope.launch { AutorisationContactLoadSuspend(this@AutorisationContactViewModel)() }
    }

    /** The save button: sends the authorisations shown now. */
    fun refresh() {
        // state.value is read at the tap, so later changes do not reach this save.
        viewModelScope.launch { AutorisationContactSaveSuspend(this@AutorisationContactViewModel, state.value)() }
    }

    /** Every channel starts hidden and refused; the loader sets those that the insured has. */
    suspend fun loadAutorisations() {
        AutorisationContactPhoneEmailLoader(
            this,
            Ref.BooleanRef(), Ref.BooleanRef(),
            Ref.BooleanRef(), Ref.BooleanRef(),
            Ref.BooleanRef(), Ref.BooleanRef(),
        )()
        // The choices are written into the insured's own phones, those with a number (as
        // ModifierAutorisationsFragment sends them).
        val info = insuredInfoLoader.loadInsuredInfo()
        // A new modification replaces any earlier one held in the state.
        state.update {
            it.copy(modifierCoordonneesTO = ModifierCoordonneesTO().apply {
                // A phone without a number becomes null, so the ?. writes skip its choices when
                // the request is built.
                telephoneFixe = info?.telephoneFixe?.takeIf { phone -> !phone.numero.isNullOrEmpty() }
                telephoneMobile = info?.telephonePortable?.takeIf { phone -> !phone.numero.isNullOrEmpty() }
            })
        }
    }

    companion object {
        @JvmStatic
        suspend fun loadAutorisations(viewModel: AutorisationContactViewModel) = viewModel.loadAutorisations()

        /** The state's switches are copied into its modification before it is sent. */
        @JvmStatic
        fun buildModifierCoordonneesRequest(
            viewModel: AutorisationContactViewModel,
            uiState: AutorisationContactUiState,
        ): ModifierCoordonneesRequest {
            // This is the object inside the given state, so the state's own modification carries
            // the switches afterwards as well.
            val modification = uiState.modifierCoordonneesTO
            modification.autoriserEnvoiMail = uiState.autorisationEmail
            modification.telephoneFixe?.autorisationVoix = uiState.autorisationFixe
            modification.telephoneMobile?.autorisationVoix = uiState.autorisationsPortable
            // The mobile phone carries both its voice choice and its SMS choice; the e-mail choice
            // sits on the modification itself.
            modification.telephoneMobile?.autorisationSMS = uiState.autorisationSms
            return CreateObjectRequest.getModifierCoordonneesRequest(null, modification)
        }
    }
}
