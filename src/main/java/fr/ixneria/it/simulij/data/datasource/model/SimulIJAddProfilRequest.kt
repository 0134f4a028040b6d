package fr.ixneria.it.simulij.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Modèle de requête pour ajouter un profil simul IJ.
 *
 * @property casUsage Le cas d'usage préparé.
 * @property idNotif Identifiant de notification.
 */
internal data class SimulIJAddProfilRequest(

    @SerializedName("casUsage")
    val casUsage: String,

    @SerializedName("idNotif")
    val idNotif: String
) : BaseRequest()
