/*
 * @JvmStatic lets Java call addTo on TextWatchers directly; each call adds one more watcher, and
 * none is removed.
 */
package text

import android.text.TextWatcher
import fr.ixneria.it.widget.ChampSaisie

/**
 * Adds one watcher to the text of an input field.
 */
object TextWatchers {
    @JvmStatic
    fun addTo(field: ChampSaisie, watcher: TextWatcher) {
        field.editText.addTextChangedListener(watcher)
    }
}
