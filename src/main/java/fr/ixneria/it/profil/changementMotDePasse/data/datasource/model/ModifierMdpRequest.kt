/*
 * Plain request class sending nouveauMdp and ancienMdp together with the token and signature
 * strings.
 */
package fr.ixneria.it.profil.changementMotDePasse.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

class ModifierMdpRequest(
    val nouveauMdp: String,
    val ancienMdp: String,
    val token: String,
    val signature: String
) : BaseRequest()
