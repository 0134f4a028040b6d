/*
 * Base class for the responses that carry a service return; subclasses such as
 * FichierAttacheResponse and RelevesMensuelsResponse only add their own payload next to it.
 */
package fr.ixneria.it.entityro.response;

import java.io.Serializable;

import fr.ixneria.it.entityto.ReponseWSTO;

/**
 * Reponse d'un web service : le retour du service (codes retour, messages, ecran de redirection).
 */
public class ReponseWSResponse implements Serializable {

    /** Le retour du web service. */
    private ReponseWSTO reponseWS;

    public ReponseWSTO getReponseWS() {
        return reponseWS;
    }

    public void setReponseWS(final ReponseWSTO pReponseWS) {
        this.reponseWS = pReponseWS;
    }
}
