/*
 * The connection reply: a return code, the civil state as a string, the service bouquet, the
 * unread message count, alert popups and an ogc flag. The return code, the popups and the flag can
 * be changed after receipt; the other fields are read-only.
 */
package fr.ixneria.it.entityto;

import fr.ixneria.it.entityto.pgm1.AlerteConnexionTO;
import java.io.Serializable;
import java.util.List;

/**
 * Réponse de la connexion : code retour et blocs JSON des informations de l'assuré.
 */
public class ConnexionTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String codeRetour;
    private String etat_civil;
    private List<ServiceTO> bouquet_services;
    /**
     * The unread count is a string, so it must be parsed before any arithmetic; it is null when
     * never set.
     */
    private String nombre_messages_non_lus;
    private List<AlerteConnexionTO> popups;
    private boolean ogc;

    public String getCodeRetour() {
        return codeRetour;
    }

    public void setCodeRetour(String codeRetour) {
        this.codeRetour = codeRetour;
    }

    public String getEtat_civil() {
        return etat_civil;
    }

    public List<ServiceTO> getBouquet_services() {
        return bouquet_services;
    }

    public String getNombre_messages_non_lus() {
        return nombre_messages_non_lus;
    }

    public List<AlerteConnexionTO> getPopups() {
        return popups;
    }

    public void setPopups(List<AlerteConnexionTO> popups) {
        this.popups = popups;
    }

    public boolean isOgc() {
        return ogc;
    }

    public void setOgc(boolean ogc) {
        this.ogc = ogc;
    }
}
