package fr.ixneria.it.simulij.data.datasource.model

import fr.ixneria.it.entityro.response.ReponseWSResponse

/**
 * Réponse API contenant le fichier HTML.
 *
 * @param fichierHtml Le contenu HTML du fichier.
 */
internal class FichierHtmlResponse(val fichierHtml: String) : ReponseWSResponse()
