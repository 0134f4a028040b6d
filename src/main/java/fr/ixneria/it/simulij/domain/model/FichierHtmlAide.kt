package fr.ixneria.it.simulij.domain.model

/**
 * Objet qui décrit un FichierHtmlAide
 *
 */
data class FichierHtmlAide(val typeFichierHtml: String? = null)
