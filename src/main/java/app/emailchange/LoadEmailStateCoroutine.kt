/*
 * Loads the insured person's email-consent flag and the consent URL, and writes both into the view
 * model's state in a single update.
 */
package app.emailchange

import fr.ixneria.it.tools.ConfigKey
import kotlinx.coroutines.flow.update

class LoadEmailStateCoroutine(private val viewModel: ModifierEmailViewModel2)
{
    suspend operator fun invoke() {
        // The loads run inside update's lambda, so a concurrent change to state makes them run
        // again; a missing info or courriel gives false.
        viewModel.state.update {
            val infoAssure = viewModel.findEtatCivilUseCase.loadInsuredInfo()
            val autorisationEnvoiCourriel = infoAssure?.courriel?.autorisationEnvoiCourriel ?: false
            it.copy(
                autorisationEnvoiCourriel = autorisationEnvoiCourriel,
                urlConsentement = viewModel.findParametrageUseCase.fetchParametrage(
                    ConfigKey.url_protection_donnees_personnelles,
                    viewModel.context.getString(R.string.url_protection_donnees_personnelles)
                ) as String
            )
        }
    }
}
