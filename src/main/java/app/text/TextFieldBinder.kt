package app.text

import fr.ixneria.it.widget.ChampSaisieNew
import messagerie.ui.DispatchingTextWatcher

/**
 * Extensions for [ChampSaisieNew].
 */

/**
 * Adds [watcher] to the edit text of this field.
 *
 * It does not replace the text watchers already added, it appends to them.
 */
fun ChampSaisieNew.addTextWatcher(watcher: DispatchingTextWatcher) {
    // Earlier watchers are kept, so adding the same watcher twice registers it twice.
    editText.addTextChangedListener(watcher)
}
