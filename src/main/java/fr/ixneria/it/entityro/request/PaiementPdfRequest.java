/*
 * Points at one payment by id, with its naturePrestation string and an InfosSupVUPATO, the same
 * extra-info type that the other payment requests use. All fields are setter-only.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.InfosSupVUPATO;

/**
 * Demande du PDF d'un paiement.
 */
public class PaiementPdfRequest extends BaseRequest {

    private String idPaiement;

    private InfosSupVUPATO infosSup;

    private String naturePrestation;

    public void setIdPaiement(final String pIdPaiement) {
        this.idPaiement = pIdPaiement;
    }

    public void setInfosSup(final InfosSupVUPATO pInfosSup) {
        this.infosSup = pInfosSup;
    }

    public void setNaturePrestation(final String pNaturePrestation) {
        this.naturePrestation = pNaturePrestation;
    }
}
