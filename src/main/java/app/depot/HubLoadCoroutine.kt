package app.depot

import androidx.lifecycle.viewModelScope
import fr.ixneria.it.data.DataManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Reads the active member's notification id and, when there is one, launches
 * [AddProfilCoroutine] for the current use case.
 */
internal suspend fun SimulationStepsViewModel.hubLoadCoroutine() {
    val idCasUsage = state2.get<String>("ARG_CAS_D_USAGE") ?: "6"
    // If the manager or the member is null, the id is null and nothing is launched.
    val notificationId: String? = DataManager.getSession()?.notificationID
    // flowOf(x).first() returns x itself.
    flowOf(notificationId).first()?.let {
        viewModelScope.launch {
            addProfil(
                idCasUsage,
                it,
                this@hubLoadCoroutine
            )
        }
    }
}
