package fr.ixneria.it.entityro.demandes.fspV2;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse du dépôt final d'une feuille de soins papier.
 */
public class FSPDepotDemandeFinalResponse extends ReponseWSResponse {

}
