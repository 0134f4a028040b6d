package fr.ixneria.it.entityro.demandes.fsp

import fr.ixneria.it.entityro.request.BaseRequest

/**
 * Recherche du médecin d'une feuille de soins papier par son identifiant.
 */
class FSPMedecinRequest(val identifiantMedecin: String) : BaseRequest()
