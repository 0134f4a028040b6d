/*
 * Lists the CreneauP1RVTO slots. The list has only a getter, so only reflection fills it, and it
 * stays null if never filled.
 */
package fr.ixneria.it.entityro.rendezvous;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.CreneauP1RVTO;
import java.util.List;

/**
 * Réponse du choix des créneaux : les créneaux libres pour le motif demandé.
 */
public class RendezVousChoixCreneauxResponse extends ReponseWSResponse {
    private List<CreneauP1RVTO> creneaux;

    public List<CreneauP1RVTO> getCreneaux() {
        return creneaux;
    }
}
