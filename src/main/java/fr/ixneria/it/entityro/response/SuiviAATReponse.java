/*
 * Adds the list of work stoppages to the inherited service return; the list is read-only here and
 * null when nothing filled it.
 */
package fr.ixneria.it.entityro.response;

import java.util.List;

import fr.ixneria.it.entityto.ArretTravailTO;

/**
 * Reponse du suivi des arrets de travail (AAT).
 */
public class SuiviAATReponse extends ReponseWSResponse {

    /** Les arrets de travail. */
    private List<ArretTravailTO> arretsTravail;

    public List<ArretTravailTO> getArretsTravail() {
        return arretsTravail;
    }
}
