package fr.ixneria.it.simulij.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Modèle de requête pour la suppression d'un document de l'assistant simul'IJ.
 *
 * @property idFichier L'identifiant du fichier à supprimer.
 */
internal class SimulIJDeleteDocumentRequest(
    val idFichier: String
) : BaseRequest()
