package fr.ixneria.it.entityro.demandes.selletra

import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Dépôt de documents (feuille de soins, certificat médical) numérisés.
 */
class SelleTraRequest(val documents: List<Any?>) : BaseRequest()
