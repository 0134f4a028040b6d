/*
 * Request model wrapping one CourrielTO, with generated equals, hashCode and copy, extending
 * BaseRequest.
 */
package fr.ixneria.it.profil.changementMotDePasse.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.entityto.CourrielTO

data class EligibiliteMdpOTPRequest (
        val courriel: CourrielTO,
) : BaseRequest()
