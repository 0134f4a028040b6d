package fr.ixneria.it.entityro.authentification

import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Demande d'envoi d'un code à usage unique à l'utilisateur, par courriel ou par SMS.
 */
class EnvoiCodeOTPRequest(val identifiant: String, val parEmail: Boolean) : BaseRequest()
