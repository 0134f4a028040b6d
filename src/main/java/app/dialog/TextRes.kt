package app.dialog

import androidx.annotation.StringRes
import display.DialogSummary

/** A dialog text given by its string resource. */
data class TextRes(@StringRes val resId: Int) : DialogSummary()
