/*
 * Holds one child declared in a newborn request: family name, a single first name and a list of
 * first names, sex, birth date, birth department and commune. The commune is held twice:
 * communeNaissance has only a getter, and communeSaisie has a setter, so one can be set here
 * without touching the other.
 */
package fr.ixneria.it.entityto.pgm1;

import fr.ixneria.it.tools.Constante;
import java.io.Serializable;
import java.util.List;

/**
 * Un enfant déclaré dans une demande de nouveau-né.
 */
public class InfosEnfantsTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nom;
    private String prenom;
    /**
     * prenom and prenoms are separate fields. setPrenoms keeps the caller's list itself, so later
     * changes to that list show here.
     */
    private List<String> prenoms;
    private Constante.SEXE sexe;
    private DateNaissanceTO dateNaissance;
    private String departementNaissance;
    private String communeNaissance;
    private String communeSaisie;

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public List<String> getPrenoms() {
        return prenoms;
    }

    public void setPrenoms(List<String> prenoms) {
        this.prenoms = prenoms;
    }

    public Constante.SEXE getSexe() {
        return sexe;
    }

    public void setSexe(Constante.SEXE sexe) {
        this.sexe = sexe;
    }

    public DateNaissanceTO getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(DateNaissanceTO dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getDepartementNaissance() {
        return departementNaissance;
    }

    public void setDepartementNaissance(String departementNaissance) {
        this.departementNaissance = departementNaissance;
    }

    public String getCommuneNaissance() {
        return communeNaissance;
    }

    public String getCommuneSaisie() {
        return communeSaisie;
    }

    public void setCommuneSaisie(String communeSaisie) {
        this.communeSaisie = communeSaisie;
    }
}
