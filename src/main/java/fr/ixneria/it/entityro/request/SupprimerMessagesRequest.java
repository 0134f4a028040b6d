/*
 * Built empty and filled through its two setters: the caisse and the strings naming the messages
 * to delete.
 */
package fr.ixneria.it.entityro.request;

import java.util.List;

/**
 * Suppression de messages.
 */
public class SupprimerMessagesRequest extends BaseRequest {

    private String caisse;

    private List<String> messagesASupprimer;

    public void setCaisse(final String pCaisse) {
        this.caisse = pCaisse;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to it show in this
     * request.
     */
    public void setMessagesASupprimer(final List<String> pMessagesASupprimer) {
        this.messagesASupprimer = pMessagesASupprimer;
    }
}
