package fr.ixneria.it.entityro.demandes.cmuc;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse d'une demande de complémentaire santé solidaire.
 */
public class DemandeCMUCResponse extends ReponseWSResponse {

}
