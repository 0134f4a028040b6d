/*
 * Wraps a SpannableString as a DialogSummary, so styled text can serve as a dialog's summary.
 */
package app.nav.host

import android.text.SpannableString
import display.DialogSummary

data class Text(val charSequence: SpannableString) : DialogSummary()
