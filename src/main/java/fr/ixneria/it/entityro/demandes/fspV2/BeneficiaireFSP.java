package fr.ixneria.it.entityro.demandes.fspV2;

import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import java.io.Serializable;

/**
 * Un bénéficiaire proposé pour une feuille de soins papier, et s'il est choisi.
 */
public class BeneficiaireFSP implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nirOD;
    private String rang;
    private String prenom;
    private String nomPatronymique;
    private String dateNaissance;
    private boolean selected;

    public BeneficiaireFSP(InfosBeneficiaireTO beneficiaire) {
        this.nirOD = beneficiaire.getNirOD();
        this.rang = beneficiaire.getRang();
        this.prenom = beneficiaire.getPrenom();
        this.nomPatronymique = beneficiaire.getNomPatronymique();
        this.dateNaissance = beneficiaire.getDateNaissance() == null ? null : beneficiaire.getDateNaissance().getDateNaissance();
    }

    public String getNirOD() {
        return nirOD;
    }

    public void setNirOD(String nirOD) {
        this.nirOD = nirOD;
    }

    public String getRang() {
        return rang;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getNomPatronymique() {
        return nomPatronymique;
    }

    public void setNomPatronymique(String nomPatronymique) {
        this.nomPatronymique = nomPatronymique;
    }

    /** Le nom affiché du bénéficiaire : son nom patronymique. */
    public String getNom() {
        return nomPatronymique;
    }

    public String getDateNaissance() {
        return dateNaissance;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
