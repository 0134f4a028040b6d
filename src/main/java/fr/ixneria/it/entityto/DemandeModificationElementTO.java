/*
 * One type/value pair of a change request. Both are free strings set through setters, and nothing
 * checks the type.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un élément (type, valeur) d'une demande de modification.
 */
public class DemandeModificationElementTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String valeur;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValeur() {
        return valeur;
    }

    public void setValeur(String valeur) {
        this.valeur = valeur;
    }
}
