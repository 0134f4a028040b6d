package fr.ixneria.it.simulij.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

import java.time.LocalDate

import com.google.gson.annotations.SerializedName

/**
 * Demande de réalisation de l'estimation des IJ à verser au salarié.
 *
 * @property idDepot Identifiant de téléversement des documents.
 * @property idNotif Identifiant de notification Push.
 * @property casUsage Le cas d'usage préparé.
 * @property dateArretTravail La date d'arrêt du travail.
 * @property infosEmployeurs Les données d'entrées à propos des employeurs.
 */
internal class SimulationRequest(

    @SerializedName("idDepot")
    val idDepot: String?,

    @SerializedName("idNotif")
    val idNotif: String,

    @SerializedName("casUsage")
    val casUsage: String,

    @SerializedName("dateArretTravail")
    val dateArretTravail: LocalDate,

    @SerializedName("infosEmployeurs")
    val infosEmployeurs: Collection<EmployerRequest>
) : BaseRequest()
