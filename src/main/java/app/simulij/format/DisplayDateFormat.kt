/*
 * One shared, immutable formatter for on-screen simulation dates: two-digit day and month,
 * four-digit year.
 */
package app.simulij.format

import java.time.format.DateTimeFormatter
import java.util.Locale

/** Dates of a daily-allowance simulation as shown on screen, e.g. "05/03/2024". */
object DisplayDateFormat {
    @JvmField
    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)
}
