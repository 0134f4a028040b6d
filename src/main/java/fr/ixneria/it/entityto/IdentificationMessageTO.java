/*
 * Carries a message sender's identity: name, birth name, first name and civility. It is a
 * serializable bean that can only be created through its four-value constructor and is mutable
 * afterwards through setters.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Identité de l'expéditeur d'un message.
 */
public class IdentificationMessageTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * nom and nomPatronymique are distinct fields, and neither falls back to the other when null.
     */
    private String nom;
    private String nomPatronymique;
    private String prenom;
    private String civilite;

    /**
     * As the only constructor, it removes the implicit no-argument one, so every instance starts
     * from these four values. Any of them may be null, since nothing here checks them.
     */
    public IdentificationMessageTO(String nom, String nomPatronymique, String prenom, String civilite) {
        this.nom = nom;
        this.nomPatronymique = nomPatronymique;
        this.prenom = prenom;
        this.civilite = civilite;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getNomPatronymique() {
        return nomPatronymique;
    }

    public void setNomPatronymique(String nomPatronymique) {
        this.nomPatronymique = nomPatronymique;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getCivilite() {
        return civilite;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }
}
