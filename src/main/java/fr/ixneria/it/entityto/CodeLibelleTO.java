/*
 * A code and its label, built empty and filled by setters, or built in one step by the
 * two-argument constructor.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un couple code / libellé des référentiels.
 */
public class CodeLibelleTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String libelle;

    public CodeLibelleTO() {
    }

    public CodeLibelleTO(String code, String libelle) {
        this.code = code;
        this.libelle = libelle;
    }

    /**
     * Gives only the label, so widgets that render items through toString, such as an ArrayAdapter
     * list, show the label; it returns null when no label is set.
     */
    @Override
    public String toString() {
        return libelle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
