package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une demande de changement d'adresse.
 */
public class ModifierAdresseTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String adresseNonValidee;
    private AdressePostaleTO ancienneAdresse;
    private AdressePostaleTO nouvelleAdresse;

    public String getAdresseNonValidee() {
        return adresseNonValidee;
    }

    public void setAdresseNonValidee(String adresseNonValidee) {
        this.adresseNonValidee = adresseNonValidee;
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
