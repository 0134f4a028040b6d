package fr.ixneria.it.profil.fichierAide.domain.model

/**
 * Représente un fichier d'aide.
 *
 * @property typeFichierHtml Le type du fichier HTML d'aide.
 */
data class FichierAide(val typeFichierHtml: String? = null)
