/*
 * Holds one employer's entry: name, phone, last day worked, two nullable yes/no answers and a
 * reassignable SortedSet of payslips.
 */
package fr.ixneria.it.simulij.domain.model

import java.time.LocalDate
import java.util.SortedSet

data class SimulIJEmployeur (
    val nom: String,
    val telephone: String,
    val dateDernierJourTravaille: LocalDate,
    val salaireMaintenu: Boolean?,
    val paiementCesuOuPajemploi: Boolean?,
    var bulletinsSalaire: SortedSet<BulletinSalaire>
)
