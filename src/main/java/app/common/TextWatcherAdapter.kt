/*
 * Every TextWatcher callback is a no-op, so subclasses override only the ones they need; editText
 * may be null.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** A text watcher for [editText] that reacts to nothing until a subclass says otherwise. */
open class TextWatcherAdapter(val editText: EditText?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
