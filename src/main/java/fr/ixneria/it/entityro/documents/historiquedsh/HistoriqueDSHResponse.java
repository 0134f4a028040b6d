/*
 * Adds the list of DshHistoriseeTO entries to the base response. getListeDSH returns null, not an
 * empty list, when none was filled.
 */
package fr.ixneria.it.entityro.documents.historiquedsh;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.DshHistoriseeTO;
import java.util.List;

/**
 * Réponse de l'historique des déclarations de situation.
 */
public class HistoriqueDSHResponse extends ReponseWSResponse {
    private List<DshHistoriseeTO> listeDSH;

    public List<DshHistoriseeTO> getListeDSH() {
        return listeDSH;
    }
}
