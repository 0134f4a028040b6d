package fr.ixneria.it.profil.changementEmail.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.entityto.CourrielTO

/**
 * Request checking email-change eligibility for the given email.
 */
data class EligibiliteEmailOTPRequest(
    val courriel: CourrielTO,
) : BaseRequest()
