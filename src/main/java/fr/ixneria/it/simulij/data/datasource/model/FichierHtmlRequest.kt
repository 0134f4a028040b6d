package fr.ixneria.it.simulij.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Requête API pour récupérer le fichier HTML de l'assistant simul'IJ.
 */
internal class FichierHtmlRequest(val typeFichierHtml: String) : BaseRequest()
