/*
 * Request model sending nouveauCourriel, a boolean autoriserEnvoiMail flag, and the token and
 * signature strings together in one body.
 */
package fr.ixneria.it.profil.changementEmail.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

data class ModifierEmailRequest (
    val nouveauCourriel: String,
    val autoriserEnvoiMail: Boolean,
    val token: String,
    val signature: String
) : BaseRequest()
