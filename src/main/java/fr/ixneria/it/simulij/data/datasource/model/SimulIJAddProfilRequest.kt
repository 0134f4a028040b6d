package fr.ixneria.it.simulij.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

import z7.b_2

/**
 * Modèle de requête pour ajouter un profil simul IJ.
 *
 * @property casUsage Le cas d'usage préparé.
 * @property idNotif Identifiant de notification.
 */
internal data class SimulIJAddProfilRequest(

    @b_2("casUsage")
    val casUsage: String,

    @b_2("idNotif")
    val idNotif: String
) : BaseRequest()
