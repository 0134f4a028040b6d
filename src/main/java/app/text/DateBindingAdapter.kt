package app.text

import android.widget.EditText
import app.date.DateUtils
import fr.ixneria.it.widget.ChampSaisieDateNew
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

/**
 * Utilities to manage [ChampSaisieDateNew] behavior.
 */
internal object DateBindingAdapter {

    /**
     * Sets the string value and the minimum and maximum dates for the date picker.
     * A null [dateValue] clears the field.
     */
    fun setDateValue(
        csdn: ChampSaisieDateNew,
        dateValue: LocalDate?,
        dateMin: LocalDate?,
        dateMax: LocalDate?
    ) {
        if (dateValue != null) {
            val calendar = Calendar.getInstance().apply {
                // The date becomes midnight at the start of that day in the system time zone.
                time = Date.from(dateValue.atStartOfDay(ZoneId.systemDefault()).toInstant())
            }
            csdn.calendar = calendar
            (csdn.binding.editText as EditText).setText(DateUtils.formatCalendar("dd/MM/yyyy", calendar))
        } else {
            // A null date resets the calendar to the current time and empties the text.
            csdn.calendar = Calendar.getInstance()
            csdn.editText.setText("")
        }
        // Bounds are midnight of their day in epoch milliseconds. A null bound stays null.
        val min = dateMin?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
        val max = dateMax?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
        csdn.setRange(min, max)
    }

}
