/*
 * Carries the one caisse value given to the constructor; nothing changes it later.
 */
package fr.ixneria.it.entityro.request;

/**
 * Demande des sujets de la messagerie pour une caisse.
 */
public class SujetsMessageRequest extends BaseRequest {

    private String caisse;

    public SujetsMessageRequest(final String pCaisse) {
        this.caisse = pCaisse;
    }
}
