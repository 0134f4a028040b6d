package fr.ixneria.it.simulij.data.datasource.model

import fr.ixneria.it.entityro.response.ReponseWSResponse

/**
 * Modèle de réponse pour la récupération d'un id de dépôt de document dans l'assistant simul'IJ.
 *
 * @property idDepot L'identifiant du depot contenant les documents téléversés.
 */
internal class SimulIJIdDepotResponse(val idDepot: String) : ReponseWSResponse()
