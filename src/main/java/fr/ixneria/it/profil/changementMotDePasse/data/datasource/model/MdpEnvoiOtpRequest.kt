/*
 * Same shape as EligibiliteMdpOTPRequest, one CourrielTO, but a plain class without generated
 * equals.
 */
package fr.ixneria.it.profil.changementMotDePasse.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.entityto.CourrielTO

class MdpEnvoiOtpRequest(
        val courriel: CourrielTO,
) : BaseRequest()
