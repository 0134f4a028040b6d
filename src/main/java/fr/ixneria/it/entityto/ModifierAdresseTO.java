/*
 * Collects an address change request: the address as typed, an optional complement, and the
 * address picked from a search result as a FeatureCollectionTO.FeatureTO. It also holds a contact
 * email, the beneficiaries affected, and the old and new postal addresses. The raw and validated
 * forms sit side by side, and nothing here keeps them consistent.
 */
package fr.ixneria.it.entityto;

import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import java.io.Serializable;
import java.util.List;

/**
 * Une demande de changement d'adresse.
 */
public class ModifierAdresseTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * adresseNonValidee is the free text. adresseValidee stays null until a FeatureTO is set, so a
     * request can carry text with no validated match.
     */
    private String adresseNonValidee;
    private String complementAdresse;
    private FeatureCollectionTO.FeatureTO adresseValidee;
    private String adresseCourriel;
    private List<IdentificationBeneficiaireTO> beneficiaires;
    /**
     * ancienneAdresse and nouvelleAdresse are separate AdressePostaleTO references; setting one
     * never copies into the other.
     */
    private AdressePostaleTO ancienneAdresse;
    private AdressePostaleTO nouvelleAdresse;

    public String getAdresseNonValidee() {
        return adresseNonValidee;
    }

    public void setAdresseNonValidee(String adresseNonValidee) {
        this.adresseNonValidee = adresseNonValidee;
    }

    public String getComplementAdresse() {
        return complementAdresse;
    }

    public void setComplementAdresse(String complementAdresse) {
        this.complementAdresse = complementAdresse;
    }

    public FeatureCollectionTO.FeatureTO getAdresseValidee() {
        return adresseValidee;
    }

    public void setAdresseValidee(FeatureCollectionTO.FeatureTO adresseValidee) {
        this.adresseValidee = adresseValidee;
    }

    public String getAdresseCourriel() {
        return adresseCourriel;
    }

    public void setAdresseCourriel(String adresseCourriel) {
        this.adresseCourriel = adresseCourriel;
    }

    public List<IdentificationBeneficiaireTO> getBeneficiaires() {
        return beneficiaires;
    }

    public void setBeneficiaires(List<IdentificationBeneficiaireTO> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }

    public AdressePostaleTO getAncienneAdresse() {
        return ancienneAdresse;
    }

    public void setAncienneAdresse(AdressePostaleTO ancienneAdresse) {
        this.ancienneAdresse = ancienneAdresse;
    }

    public AdressePostaleTO getNouvelleAdresse() {
        return nouvelleAdresse;
    }

    public void setNouvelleAdresse(AdressePostaleTO nouvelleAdresse) {
        this.nouvelleAdresse = nouvelleAdresse;
    }
}
