/*
 * Saves the etatFichierAide currently held in state, as it stands.
 */
package app.depot

import app.bridge.invoke

internal suspend fun DepotDocumentsViewModel.observeEtatFichierAideCoroutine() {
    saveEtatFichierAide(state.value.etatFichierAide)
}
