/*
 * One profile in the insured person's file, reduced to an nirOD identifier and a first name, both
 * plain strings stored as given.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un profil du dossier de l'assuré.
 */
public class MNPRProfilTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private String prenom;

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }
}
