/*
 * Bounds the payment list by a count and by start and end date strings, alongside an
 * InfosSupVUPATO.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.InfosSupVUPATO;

/**
 * Demande des derniers paiements sur une periode (dates au format yyyyMMdd).
 */
public class PaiementsRequest extends BaseRequest {

    /**
     * A primitive field, so it is sent as 0 if setNbPaiements is never called. Nothing here
     * rejects a zero or negative count.
     */
    private int nbPaiements;

    private InfosSupVUPATO infosSup;

    /**
     * Both dates stay strings, and nothing checks that dateDebut does not come after dateFin.
     */
    private String dateDebut;

    private String dateFin;

    public void setNbPaiements(final int pNbPaiements) {
        this.nbPaiements = pNbPaiements;
    }

    public void setInfosSup(final InfosSupVUPATO pInfosSup) {
        this.infosSup = pInfosSup;
    }

    public void setDateDebut(final String pDateDebut) {
        this.dateDebut = pDateDebut;
    }

    public void setDateFin(final String pDateFin) {
        this.dateFin = pDateFin;
    }
}
