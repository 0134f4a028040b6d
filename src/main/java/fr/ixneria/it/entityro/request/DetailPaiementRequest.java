/*
 * Carries an InfosSupVUPATO, a flag for decomptes, a wildcard-typed payment-info list and a list
 * of payment ids. All of these fields are setter-only.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.InfosSupVUPATO;
import java.util.List;

/**
 * Demande du detail de paiements.
 */
public class DetailPaiementRequest extends BaseRequest {

    private InfosSupVUPATO infosSup;

    /**
     * A primitive field, so it is false unless setWithDecomptes(true) is called.
     */
    private boolean withDecomptes;

    /**
     * Declared as List<?>, so any element type is accepted, and the setter keeps the list it is
     * given rather than a copy.
     */
    private List<?> infosPaiement;

    private List<String> idPaiements;

    public void setInfosSup(final InfosSupVUPATO pInfosSup) {
        this.infosSup = pInfosSup;
    }

    public void setWithDecomptes(final boolean pWithDecomptes) {
        this.withDecomptes = pWithDecomptes;
    }

    public void setInfosPaiement(final List<?> pInfosPaiement) {
        this.infosPaiement = pInfosPaiement;
    }

    public void setIdPaiements(final List<String> pIdPaiements) {
        this.idPaiements = pIdPaiements;
    }
}
