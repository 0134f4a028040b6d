package app.passwordchange.otp

import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import kotlinx.coroutines.flow.update

/**
 * Copies the e-mail address from the loaded insured info into the state. If the loader returns
 * null, courriel becomes null; the load runs inside update, so it repeats whenever the update is
 * retried.
 */
internal class UpdateCourrielCoroutine(
    private val viewModel: EmailViewModel,
) {
    suspend fun run() {
        viewModel.state.update { state ->
            state.copy(
                courriel = (viewModel.insuredInfoLoader.loadInsuredInfo() as InfoAssureTO?)?.courriel,
            )
        }
    }
}
