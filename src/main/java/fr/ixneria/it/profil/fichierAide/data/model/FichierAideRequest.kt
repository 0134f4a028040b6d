package fr.ixneria.it.profil.fichierAide.data.model

import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Requête API pour récupérer le fichier d'aide HTML.
 *
 * @param typeFichierHtml Le type du fichier HTML souhaité.
 */
internal class FichierAideRequest(val typeFichierHtml: String) : BaseRequest()
