/*
 * A date-picker callback that turns the chosen date into a LocalDate and passes it to the
 * fragment's view model; the cast throws unless that view model is a DebutArretTravailViewModel.
 */
package app.message.base

import android.app.DatePickerDialog
import android.widget.DatePicker

import app.depot.DateArretFragment
import app.depot.DebutArretTravailViewModel

import fr.ixneria.it.widget.ChampSaisieDateNew

import java.time.LocalDate

internal class DateSetListener(
    private val fragment: DateArretFragment,
    private val dateField: ChampSaisieDateNew
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // DatePicker months run from 0 to 11 while LocalDate.of expects 1 to 12, so month 11
        // becomes 12, December.
        val localDate = LocalDate.of(year, month + 1, dayOfMonth)
        (fragment.requireViewModel() as DebutArretTravailViewModel).setDateArretTravail(localDate)
    }
}
