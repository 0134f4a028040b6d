/*
 * Identifies one card by the beneficiary's identification plus personal, institution and card
 * numbers and an expiry date. Every field has a getter and a setter. Nothing here checks the date
 * format or whether the numbers are present.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;

/**
 * Demande de l'image de la carte europeenne d'assurance maladie d'un beneficiaire.
 */
public class ImageCEAMRequest extends BaseRequest {

    /**
     * Uses the same IdentificationBeneficiaireTO type as ModifierAdresseRequest, here under the
     * name identificationAssure.
     */
    private IdentificationBeneficiaireTO identificationAssure;

    private String numIdPersonnel;

    private String numIdInstitution;

    private String numIdCarte;

    /**
     * Kept as a String, so no date parsing or format check happens in this class.
     */
    private String dateExpiration;

    public IdentificationBeneficiaireTO getIdentificationAssure() {
        return identificationAssure;
    }

    public void setIdentificationAssure(final IdentificationBeneficiaireTO pIdentificationAssure) {
        this.identificationAssure = pIdentificationAssure;
    }

    public String getNumIdPersonnel() {
        return numIdPersonnel;
    }

    public void setNumIdPersonnel(final String pNumIdPersonnel) {
        this.numIdPersonnel = pNumIdPersonnel;
    }

    public String getNumIdInstitution() {
        return numIdInstitution;
    }

    public void setNumIdInstitution(final String pNumIdInstitution) {
        this.numIdInstitution = pNumIdInstitution;
    }

    public String getNumIdCarte() {
        return numIdCarte;
    }

    public void setNumIdCarte(final String pNumIdCarte) {
        this.numIdCarte = pNumIdCarte;
    }

    public String getDateExpiration() {
        return dateExpiration;
    }

    public void setDateExpiration(final String pDateExpiration) {
        this.dateExpiration = pDateExpiration;
    }
}
