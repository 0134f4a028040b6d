/*
 * Holds one row returned by DataBaseHelper.getCommuneBmsByCodePostal. Both values are set once by
 * the constructor and are only read afterwards, since the class has no setters.
 */
package fr.ixneria.it.metier.database;

import java.io.Serializable;

/**
 * One place suggested by the local search (a commune with its postcode): the label shown in the
 * list and the postcode the search matches too.
 */
public class AutoCompleteDAO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String libelle;
    private String codePostal;

    public AutoCompleteDAO(String libelle, String codePostal) {
        this.libelle = libelle;
        this.codePostal = codePostal;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getCodePostal() {
        return codePostal;
    }
}
