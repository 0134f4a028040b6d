/*
 * Static helpers, exposed through @JvmStatic for binding code. One keeps a spinner's selection in
 * step with an enum value. The others render a LocalDate as a French month-and-year label, either
 * as a TextView's text or inside an ImageView's content description. A null date gives an empty
 * label.
 */
package app.message.base

import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import java.util.Locale

object DateBindingAdapters {
    /**
     * Only the first character changes. Its title-case form is used when that differs from its
     * upper-case form; otherwise it is upper-cased in the default locale. Empty strings, and
     * strings that start with anything other than a lower-case letter, come back unchanged. For
     * example, "mars 2024" becomes "Mars 2024".
     */
    private fun capitalizeFirst(value: String): String {
        val locale = Locale.getDefault()
        if (value.length > 0) {
            val first = value[0]
            if (Character.isLowerCase(first)) {
                val builder = StringBuilder()
                val title = Character.toTitleCase(first)
                if (title != Character.toUpperCase(first)) {
                    builder.append(title)
                } else {
                    val prefix = value.substring(0, 1).uppercase(locale)
                    builder.append(prefix)
                }
                val tail = value.substring(1)
                return builder.append(tail).toString()
            }
        }
        return value
    }

    @JvmStatic
    fun <I : Enum<I>> setEnumValue(view: AdapterView<in EnumSpinnerAdapter>, value: I?, type: Class<I>?) {
        val currentAdapter = view.adapter
        @Suppress("UNCHECKED_CAST")
        val enumAdapter = currentAdapter as? EnumSpinnerAdapter
            ?: EnumSpinnerAdapter(view.context, type!!).also { newAdapter ->
                view.setAdapter(newAdapter)
            }
        val position = enumAdapter.getPosition(value)
        // Skipping the call when the position already matches avoids a redundant selection change
        // each time binding re-applies the same value.
        if (view.selectedItemPosition != position) {
            view.setSelection(position)
        }
    }

    @JvmStatic
    fun setMonthDescription(view: ImageView, date: LocalDate?, contentDescription: String) {
        // The label is appended after a comma, so a null date still leaves a trailing ", ".
        val monthText = date?.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.FRANCE))?.let { capitalizeFirst(it) } ?: ""
        view.contentDescription = "$contentDescription, $monthText"
    }

    @JvmStatic
    fun setMonthText(view: TextView, date: LocalDate?) {
        val monthText = date?.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.FRANCE))?.let { capitalizeFirst(it) } ?: ""
        // Assigning only on change avoids resetting the TextView when binding re-runs with the
        // same month.
        if (view.text != monthText) {
            view.text = monthText
        }
    }
}
