package fr.ixneria.it.simulij.data.datasource.model

import java.time.LocalDate

import z7.b_2

/**
 * Données d'entrées relatives à un employeur.
 */
internal data class EmployerRequest(

    @b_2("nom")
    val nom: String,

    @b_2("telephone")
    val telephone: String,

    @b_2("dateDernierJourTravaille")
    val dateDernierJourTravaille: LocalDate,

    @b_2("salaireMaintenu")
    val salaireMaintenu: Boolean,

    @b_2("paiementCesuOuPajemploi")
    val paiementCesuOuPajemploi: Boolean,
)
