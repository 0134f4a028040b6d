/*
 * Exposes a list of MotifP1RVTO items, the same motif type that RendezVousChoixCreneauxRequest
 * takes. With no setter, only reflection fills it, and callers get null if it was never filled.
 */
package fr.ixneria.it.entityro.rendezvous;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.MotifP1RVTO;
import java.util.List;

/**
 * Réponse du choix du motif : les motifs proposés par la caisse.
 */
public class RendezVousChoixMotifResponse extends ReponseWSResponse {
    private List<MotifP1RVTO> motifsCaisse;

    public List<MotifP1RVTO> getMotifsCaisse() {
        return motifsCaisse;
    }
}
