package fr.ixneria.it.profil.changementEmail.data.datasource.model

import fr.ixneria.it.entityro.response.ReponseWSResponse

/**
 * Vitale card check result of the email change: the token and signature for the next step.
 */
class AuthentificationRenforceeMailVitaleResponse(
    val token: String,
    val signature: String,
) : ReponseWSResponse()
