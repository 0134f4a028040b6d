package app.depot

/**
 * Persists the help file currently held in the flow.
 */
internal suspend fun PickerState.loadEtatFichierAideCoroutine() {
    saveHelpFile(flow.value.helpFile)
}
