package fr.ixneria.it.profil.changementEmail.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Request carrying the one-time code the user typed for the email change.
 */
class AuthentificationRenforceeMailOTPRequest(
    val codeOTP: String,
) : BaseRequest()
