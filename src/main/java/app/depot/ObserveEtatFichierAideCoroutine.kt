package app.depot

import app.bridge.invoke

/**
 * Same as the load variant: saves the current help file.
 */
internal suspend fun PickerState.observeEtatFichierAideCoroutine() {
    saveEtatFichierAide(state.value.etatFichierAide)
}
