/*
 * Describes one attached file, sent or received, by identifier, file name, display name, MIME
 * type, content and size. It is a mutable serializable bean. The fields are independent, so
 * setting one never updates another.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un fichier joint (pièce jointe envoyée ou document reçu), son contenu en base 64.
 */
public class FichierAttacheTO implements Serializable {
    /**
     * Fixed at 1; changing it breaks deserialization of instances written under the old value.
     */
    private static final long serialVersionUID = 1L;

    private String identifiant;
    private String nom;
    private String nomAffichage;
    private String typeMime;
    /**
     * contenu and contenuBase64Str are kept separately, and no conversion between them happens
     * here.
     */
    private String contenu;
    private String contenuBase64Str;
    /**
     * Boxed Long, so an unknown size can be null instead of reading as 0. Unboxing a null taille
     * into a long throws NullPointerException.
     */
    private Long taille;

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getNomAffichage() {
        return nomAffichage;
    }

    public void setNomAffichage(String nomAffichage) {
        this.nomAffichage = nomAffichage;
    }

    public String getTypeMime() {
        return typeMime;
    }

    public void setTypeMime(String typeMime) {
        this.typeMime = typeMime;
    }

    public String getContenu() {
        return contenu;
    }

    public void setContenu(String contenu) {
        this.contenu = contenu;
    }

    public String getContenuBase64Str() {
        return contenuBase64Str;
    }

    public void setContenuBase64Str(String contenuBase64Str) {
        this.contenuBase64Str = contenuBase64Str;
    }

    public Long getTaille() {
        return taille;
    }

    public void setTaille(Long taille) {
        this.taille = taille;
    }
}
