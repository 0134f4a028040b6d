/*
 * Pairs a code with its display label for one agreement sector of health professionals. Both are
 * plain text, can be null until set, and are never checked or formatted here.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un secteur de conventionnement des professionnels de santé.
 */
public class SecteurTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String libelle;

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
