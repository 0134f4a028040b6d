/*
 * Response model pairing the string prefixeVitale2 with the vitale2 flag, built on
 * ReponseWSResponse.
 */
package fr.ixneria.it.profil.changementEmail.data.datasource.model

import fr.ixneria.it.entityro.response.ReponseWSResponse

data class EligibiliteEmailOTPResponse (
    val prefixeVitale2: String,
    val vitale2: Boolean
) : ReponseWSResponse()
