/*
 * Response model whose only own field is adresseMailMasquee, on top of ReponseWSResponse.
 */
package fr.ixneria.it.profil.changementEmail.data.datasource.model

import fr.ixneria.it.entityro.response.ReponseWSResponse

data class ModifierEmailResponse (
    val adresseMailMasquee: String
) : ReponseWSResponse()
