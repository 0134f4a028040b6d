/*
 * Same shape as the fsp package's request of this name: one InfosSupVUPATO, held by reference and
 * null until set.
 */
package fr.ixneria.it.entityro.demandes.fspV2;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.InfosSupVUPATO;

/**
 * Demande d'éligibilité au remboursement d'une feuille de soins papier.
 */
public class FSPEligibiliteRequest extends BaseRequest {
    private InfosSupVUPATO infosSup;

    public InfosSupVUPATO getInfosSup() {
        return infosSup;
    }

    public void setInfosSup(InfosSupVUPATO infosSup) {
        this.infosSup = infosSup;
    }
}
