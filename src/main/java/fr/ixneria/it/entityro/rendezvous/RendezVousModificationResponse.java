package fr.ixneria.it.entityro.rendezvous;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

/**
 * Réponse de la modification d'un rendez-vous.
 */
public class RendezVousModificationResponse extends ReponseWSResponse {

}
