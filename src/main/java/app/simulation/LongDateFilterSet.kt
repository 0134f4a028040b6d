/*
 * Maps three simulation steps to their handlers and gives a long date pattern with the full month
 * name. Each step key appears once in the map, so each step has exactly one handler.
 */
package app.simulation

import app.context.ContextHolder
import app.rdv.detail.SimulationFieldMapper
import callbacks.CheckChangeAdapter
import java.time.format.DateTimeFormatter

class LongDateFilterSet(
    holder: ContextHolder,
    val viewModel: SimulationViewModel
) : MenuItem2 {

    val title: String = holder.context.getString(R.string.rdv_summary)

    /**
     * The bulletin-deposit handler receives this instance while the map is still being built, so
     * it must not read fields declared after this one.
     */
    override val stepHandlers = mapOf(
        Pair(
            SimulationStep.DATE_DEBUT_ARRET_TRAVAIL,
            SimulationFieldMapper(6)
        ),
        Pair(
            SimulationStep.DERNIER_JOUR_TRAVAILLE,
            SimulationFieldMapper(7)
        ),
        Pair(
            SimulationStep.DEPOT_BULLETINS_SALAIRE,
            CheckChangeAdapter(6, this)
        ),
    )

    companion object {
        // Day, full month name and four-digit year; the month name follows the default locale
        // because no locale is passed.
        @JvmField
        val LONG_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
    }
}
