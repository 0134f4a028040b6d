/*
 * Carries the appointment detail after a move, shaped exactly like RendezVousDetailResponse. The
 * field has no setter, so reflection alone fills it.
 */
package fr.ixneria.it.entityro.rendezvous;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.DetailRendezVousTO;

/**
 * Réponse de la modification d'un rendez-vous.
 */
public class RendezVousModificationResponse extends ReponseWSResponse {
    private DetailRendezVousTO detailRendezVous;

    public DetailRendezVousTO getDetailRendezVous() {
        return detailRendezVous;
    }

}
