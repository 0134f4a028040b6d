/*
 * Pairs a connection alert kind, held as a PopupKind, with a free text of extra details. This
 * class never splits that text, so reading its parts is left to the code that uses it.
 */
package fr.ixneria.it.entityto.pgm1;

import fr.ixneria.it.tools.PopupKind;
import java.io.Serializable;

/**
 * Une alerte renvoyée à la connexion : son nom et les informations qui l'accompagnent (séparées par |).
 */
public class AlerteConnexionTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private PopupKind nom;
    private String info;

    public PopupKind getNom() {
        return nom;
    }

    public void setNom(PopupKind nom) {
        this.nom = nom;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
