package fr.ixneria.it.entityro.response;

import java.util.List;

/**
 * Reponse du suivi des arrets de travail (AAT).
 */
public class SuiviAATReponse extends ReponseWSResponse {

    /** Les arrets de travail. */
    private List<Object> arretsTravail;

    public List<Object> getArretsTravail() {
        return arretsTravail;
    }
}
