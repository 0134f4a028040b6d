package app.depot

import app.message.base.MessageState

/**
 * State of the simulation hub: its steps, and whether the user may continue past them.
 */
data class DocumentListViewState(
    val documents: List<Any>,
    val continueEnabled: Boolean = false
) : MessageState
