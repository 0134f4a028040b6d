/*
 * A standalone response, not a ReponseWSResponse: success is shown by the string codeRetour,
 * unlike the send and delete responses, which use a CodeLibelleTO.
 */
package fr.ixneria.it.entityro.response;

import fr.ixneria.it.entityto.SujetContenuTO;

/**
 * Reponse du service qui donne le contenu d'un sujet de la messagerie ("OK" en code retour).
 */
public class SujetContenuTypeResponse {

    /** Le code retour ("OK" en cas de succes). */
    private String codeRetour;

    /** Le contenu du sujet. */
    private SujetContenuTO sujetContenu;

    public String getCodeRetour() {
        return codeRetour;
    }

    public SujetContenuTO getSujetContenu() {
        return sujetContenu;
    }
}
