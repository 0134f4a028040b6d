/*
 * One shared, immutable formatter for dates read aloud; MMMM gives the full French month name.
 */
package app.simulij.format

import java.time.format.DateTimeFormatter
import java.util.Locale

/** Dates of a daily-allowance simulation as read by a screen reader, e.g. "05 mars 2024". */
object DescriptionDateFormat {
    @JvmField
    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.FRANCE)
}
