package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Situation de la carte européenne d'assurance maladie d'un bénéficiaire.
 */
public class SituationCEAMTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private ReponseWSTO situationCEAM;
    private String nomImageCEAM;
    private String numIdPersonnel;
    private String numIdInstitution;
    private String numIdCarte;
    private String dateExpiration;

    public ReponseWSTO getSituationCEAM() {
        return situationCEAM;
    }

    public String getNomImageCEAM() {
        return nomImageCEAM;
    }

    public String getNumIdPersonnel() {
        return numIdPersonnel;
    }

    public void setNumIdPersonnel(String numIdPersonnel) {
        this.numIdPersonnel = numIdPersonnel;
    }

    public String getNumIdInstitution() {
        return numIdInstitution;
    }

    public void setNumIdInstitution(String numIdInstitution) {
        this.numIdInstitution = numIdInstitution;
    }

    public String getNumIdCarte() {
        return numIdCarte;
    }

    public void setNumIdCarte(String numIdCarte) {
        this.numIdCarte = numIdCarte;
    }

    public String getDateExpiration() {
        return dateExpiration;
    }

    public void setDateExpiration(String dateExpiration) {
        this.dateExpiration = dateExpiration;
    }
}
