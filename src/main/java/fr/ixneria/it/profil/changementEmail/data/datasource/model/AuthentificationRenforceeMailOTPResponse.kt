package fr.ixneria.it.profil.changementEmail.data.datasource.model

import fr.ixneria.it.entityro.response.ReponseWSResponse

/**
 * Code check result of the email change: the token and signature sent with the new address.
 */
class AuthentificationRenforceeMailOTPResponse(
    val token: String,
    val signature: String,
) : ReponseWSResponse()
