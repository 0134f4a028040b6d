/*
 * Carries the subject id, fixed by the constructor, and optional extra information that stays null
 * until setInfosSup is called.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.InfosSupTO;

/**
 * Demande du contenu d'un sujet de la messagerie.
 */
public class SujetContenuTypeRequest extends BaseRequest {

    private String sujetId;

    private InfosSupTO infosSup;

    public SujetContenuTypeRequest(final String pSujetId) {
        this.sujetId = pSujetId;
    }

    public void setInfosSup(final InfosSupTO pInfosSup) {
        this.infosSup = pInfosSup;
    }
}
