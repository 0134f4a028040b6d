package app.depot

/**
 * Same as the load variant: saves the current help file.
 */
internal suspend fun PickerState.observeEtatFichierAideCoroutine() {
    saveHelpFile(flow.value.helpFile)
}
