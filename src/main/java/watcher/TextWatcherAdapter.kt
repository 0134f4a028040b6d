/*
 * Forwards each change of a text field's content to a callback as one whole string.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher of a data-bound field: hands each new text of the field on to [onText]. [kind]
 * says which binding set it up.
 */
class TextWatcherAdapter(val kind: Int, private val onText: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every change, keystroke by keystroke, and passes the full text rather than the
        // changed range; a null text becomes an empty string.
        onText(s?.toString() ?: "")
    }

    override fun afterTextChanged(s: Editable?) {}
}
