package fr.ixneria.it.simulij.data.datasource.model

import java.time.LocalDate

import com.google.gson.annotations.SerializedName

/**
 * Données d'entrées relatives à un employeur.
 */
internal data class EmployerRequest(

    @SerializedName("nom")
    val nom: String,

    @SerializedName("telephone")
    val telephone: String,

    @SerializedName("dateDernierJourTravaille")
    val dateDernierJourTravaille: LocalDate,

    @SerializedName("salaireMaintenu")
    val salaireMaintenu: Boolean,

    @SerializedName("paiementCesuOuPajemploi")
    val paiementCesuOuPajemploi: Boolean,
)
