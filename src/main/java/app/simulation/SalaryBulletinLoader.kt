/*
 * Builds the fixed run of monthly salary bulletins that come before a start date. Known bulletins
 * are reused, and months with no bulletin get empty ones.
 */
package app.simulation

import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.tools.ConfigKey
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import parametrage.ParametrageLoader
import steps.Sorter
import java.util.SortedSet

class SalaryBulletinLoader(private val service: ParametrageLoader, private val cache: Sorter) {

    suspend fun buildMonthlyBulletins(
        startDate: LocalDate,
        bulletins: SortedSet<BulletinSalaire>,
    ): SortedSet<BulletinSalaire> {
        // The setting is read as text and parsed, so a non-numeric value throws
        // NumberFormatException here.
        val bulletinCount = service.fetchParametrage(ConfigKey.simulij_nombre_bulletins_salaire, 4).toString().toInt()
        // A known bulletin is reused only if its date is exactly the first of a month; with
        // duplicate dates the last one wins.
        val periods = bulletins.associateBy { it.date }
        // One bulletin per month; months without a known bulletin get an empty one
        return (1..bulletinCount)
            .map { startDate.plusDays(1).withDayOfMonth(1).minus(it.toLong(), ChronoUnit.MONTHS) }
            .map { periods[it] ?: BulletinSalaire(it) }
            .toSortedSet()
    }
}
