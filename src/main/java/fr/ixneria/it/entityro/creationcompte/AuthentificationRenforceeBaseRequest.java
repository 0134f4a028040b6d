/*
 * Identity fields shared by the strengthened-authentication requests: nirOD, birth date, name,
 * postal code and a process string. AuthentificationRenforceeRequest and
 * EligibiliteCreationImmediateRequest both extend it, so a field added here reaches both request
 * bodies.
 */
package fr.ixneria.it.entityro.creationcompte;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Ce qu'ont en commun les demandes d'authentification renforcée : l'identité et le processus.
 */
public class AuthentificationRenforceeBaseRequest extends BaseRequest {
    private String nirOD;
    private String dateNaissance;
    private String nom;
    private String codePostal;
    /**
     * Free text naming the flow; no allowed values are checked here.
     */
    private String process;

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public String getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }
}
