package fr.ixneria.it.simulij.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

import java.time.LocalDate

import z7.b_2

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

    @b_2("idDepot")
    val idDepot: String?,

    @b_2("idNotif")
    val idNotif: String,

    @b_2("casUsage")
    val casUsage: String,

    @b_2("dateArretTravail")
    val dateArretTravail: LocalDate,

    @b_2("infosEmployeurs")
    val infosEmployeurs: Collection<EmployerRequest>
) : BaseRequest()
