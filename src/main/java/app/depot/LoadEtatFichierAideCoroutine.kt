/*
 * Hands the state's current etatFichierAide, unchanged, to saveEtatFichierAide.
 */
package app.depot

import app.bridge.invoke

internal suspend fun DepotDocumentsViewModel.loadEtatFichierAideCoroutine() {
    saveEtatFichierAide(state.value.etatFichierAide)
}
