/*
 * Copies the field's description text onto its inner EditText. When that text is null, the
 * platform's untitled string is used instead.
 */
package app.core

import android.content.Context
import fr.ixneria.it.widget.ChampSaisieNew

/**
 * Prepares an input field of a form for screen readers: its input reads the field's label.
 */
object ViewSetup {
    @JvmStatic
    fun configure(context: Context, field: ChampSaisieNew) {
        field.editText.contentDescription = field.contentDescriptionText ?: context.getString(android.R.string.untitled)
    }
}
