/*
 * Extends BeneficiaireTO with extra values and a nested list of BeneficiaireTO objects, so one
 * instance both is a BeneficiaireTO and carries others. The getters and setters only store and
 * return fields, with no checks.
 */
package fr.ixneria.it.TO;

import java.util.List;

public class InfosMedecinTraitantTO extends BeneficiaireTO {

    /**
     * The list reference is stored and returned as given, so changes a caller makes through it
     * show up in this object; it stays null until set.
     */
    private List<BeneficiaireTO> beneficiaires;
    private String codeCategorie;
    /**
     * Boxed Long, so null when unset; its unit and starting point are not fixed here.
     */
    private Long dateDeclaration;
    /**
     * Primitive boolean, so it defaults to false and cannot be null.
     */
    private boolean medecinFictif;
    private String professionnelSante;
    private String raisonSociale;
    private String specialite;

    
    public List<BeneficiaireTO> getBeneficiaires() {
        return beneficiaires;
    }

    public void setBeneficiaires(
        List<BeneficiaireTO> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }
    
    public String getCodeCategorie() {
        return codeCategorie;
    }

    public void setCodeCategorie(String codeCategorie) {
        this.codeCategorie = codeCategorie;
    }

    public Long getDateDeclaration() {
        return dateDeclaration;
    }

    public void setDateDeclaration(Long dateDeclaration) {
        this.dateDeclaration = dateDeclaration;
    }

    public boolean isMedecinFictif() {
        return medecinFictif;
    }

    public void setMedecinFictif(boolean medecinFictif) {
        this.medecinFictif = medecinFictif;
    }

    public String getProfessionnelSante() {
        return professionnelSante;
    }

    public void setProfessionnelSante(String professionnelSante) {
        this.professionnelSante = professionnelSante;
    }

    public String getRaisonSociale() {
        return raisonSociale;
    }

    public void setRaisonSociale(String raisonSociale) {
        this.raisonSociale = raisonSociale;
    }

    public String getSpecialite() {
        return specialite;
    }

    public void setSpecialite(String specialite) {
        this.specialite = specialite;
    }


}
