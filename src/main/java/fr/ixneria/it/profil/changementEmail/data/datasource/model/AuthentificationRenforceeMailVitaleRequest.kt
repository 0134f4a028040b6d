package fr.ixneria.it.profil.changementEmail.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Vitale card check of the email change: the entered number fills one of the two number fields.
 */
class AuthentificationRenforceeMailVitaleRequest(
    val numeroSecuriteSociale: String,
    val numeroCarteVitale: String,
    val token: String,
    val signature: String,
) : BaseRequest()
