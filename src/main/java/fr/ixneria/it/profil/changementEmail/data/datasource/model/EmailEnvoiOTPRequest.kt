/*
 * Request model wrapping a single CourrielTO, with data-class equality and copy, extending
 * BaseRequest.
 */
package fr.ixneria.it.profil.changementEmail.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.entityto.CourrielTO

data class EmailEnvoiOTPRequest (
    val courriel: CourrielTO
) : BaseRequest()
