/*
 * Pairs a civility value with its label for a civility list, as a serializable bean.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une civilité proposée pour le titulaire d'un compte.
 */
public class InfosCiviliteTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Independent of libelle; nothing here checks that the two match.
     */
    private String civilite;
    private String libelle;

    public String getCivilite() {
        return civilite;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
