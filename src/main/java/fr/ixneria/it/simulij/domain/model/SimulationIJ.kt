/*
 * Collects the state of one simulation; every field has a default, so an empty instance has no
 * employers and both EtatFichierAide flags false.
 */
package fr.ixneria.it.simulij.domain.model

import java.time.LocalDate

data class SimulationIJ(
	val idDepot : String? = null,
	val idNotif : String? = null,
	val casUsage : String? = null,
	val dateArretTravail : LocalDate? = null,
	val infosEmployeurs : List<SimulIJEmployeur> = listOf(),
	val etatFichierAide : EtatFichierAide = EtatFichierAide(isAidePDFDejaAfficher = false, isAidePhotoDejaAfficher = false),
)
