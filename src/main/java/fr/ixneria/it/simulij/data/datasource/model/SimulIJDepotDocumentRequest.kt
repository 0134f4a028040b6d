package fr.ixneria.it.simulij.data.datasource.model

import fr.ixneria.it.entityro.request.BaseRequest
import fr.ixneria.it.simulij.domain.model.DocumentP1SD

/**
 * Modèle de requête pour le dépôt de document dans l'assistant simul'IJ.
 *
 * @property idDepot L'id correspondant à l'ensemble de fichiers déjà téléversés.
 * @property replyWithContenu Indicateur si le service doit renvoyer le contenu. false: ne renvoie pas le contenu.
 * @property idFichierASupprimer L'identifiant du fichier à supprimer.
 * @property documents La liste des documents à téléverser.
 */
internal class SimulIJDepotDocumentRequest(
    val idDepot: String?,
    val replyWithContenu: Boolean,
    val idFichierASupprimer: String?,
    val documents: List<DocumentP1SD>,
) : BaseRequest()
