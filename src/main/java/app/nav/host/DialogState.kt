/*
 * Immutable bundle of what a host dialog shows: a title and a summary, with the progress type and
 * both buttons optional and null by default.
 */
package app.nav.host

import compat.bridge.ProgressType
import display.DialogSummary

internal data class DialogState(
    val titleText: DialogTitle?,
    val summaryText: DialogSummary?,
    val progressType: ProgressType? = null,
    val primaryButton: DialogButton? = null,
    val secondaryButton: DialogButton? = null,
)
