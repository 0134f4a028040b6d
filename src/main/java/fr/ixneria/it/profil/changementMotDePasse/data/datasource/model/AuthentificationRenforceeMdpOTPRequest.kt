/*
 * Request model carrying only the codeOTP string, extending BaseRequest.
 */
package fr.ixneria.it.profil.changementMotDePasse.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

class AuthentificationRenforceeMdpOTPRequest(
        val codeOTP: String,
        ) : BaseRequest()
