/*
 * Parameters for producing the double attachment PDF: the first parent's stated family link and
 * whether mail goes to that parent.
 */
package fr.ixneria.it.entityro.demandes.doubleRatachement;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Demande du formulaire PDF de double rattachement.
 */
public class DemandeDoubleRattachementPDFRequest extends BaseRequest {
    private String lienParenteParent1;
    /**
     * Primitive boolean, so an unset value reads as false and the first parent is then not marked
     * as mail recipient.
     */
    private boolean parent1DestinataireCourrier;

    public String getLienParenteParent1() {
        return lienParenteParent1;
    }

    public void setLienParenteParent1(String lienParenteParent1) {
        this.lienParenteParent1 = lienParenteParent1;
    }

    public boolean isParent1DestinataireCourrier() {
        return parent1DestinataireCourrier;
    }

    public void setParent1DestinataireCourrier(boolean parent1DestinataireCourrier) {
        this.parent1DestinataireCourrier = parent1DestinataireCourrier;
    }
}
