package fr.ixneria.it.profil.fichierAide.data.model

import fr.ixneria.it.entityro.response.ReponseWSResponse

/**
 * Réponse API contenant le fichier d'aide HTML.
 *
 * @param fichierHtml Le contenu HTML du fichier.
 */
internal class FichierAideResponse(val fichierHtml: String) : ReponseWSResponse()
