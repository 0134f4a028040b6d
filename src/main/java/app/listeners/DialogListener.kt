/*
 * On dismissal it goes from owner to the dispatcher, then to the dispatcher's DateFieldState and
 * FormViews. It writes the state's value into the row's message view.
 */
package app.listeners

import android.content.DialogInterface
import app.form.DateFieldState
import fr.ixneria.it.tools.FormViews
import messagerie.ui.ClickDispatcher

/**
 * Dismiss listener of a date field's picker (kind 1, owner the field's ClickDispatcher): the date
 * picked in the dialog, already stored in the field's state, is shown in its row.
 */
class DialogListener(val kind: Int, val owner: Any) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Each cast throws if the object is of another type.
        val dispatcher = owner as ClickDispatcher
        val state = dispatcher.owner as DateFieldState
        (dispatcher.payload as FormViews).message.setText(state.value)
    }
}
