/*
 * Bundles the extra data sent with attestation requests: a caisse code, whether the NIR is unique,
 * the beneficiaries concerned, a postal address and the caisse details. It is a plain serializable
 * carrier in which every reference starts null.
 */
package fr.ixneria.it.entityto;

import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import java.io.Serializable;
import java.util.List;

/**
 * Informations complémentaires jointes aux demandes d'attestations.
 */
public class InfosSupVUPATO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String caisse;
    /**
     * nirUnique is a primitive boolean, so a value that was never set reads as false rather than
     * null.
     */
    private boolean nirUnique;
    /**
     * The list is stored and returned as the same reference that was passed, so changes made
     * through either side show on the other.
     */
    private List<IdentificationBeneficiaireTO> beneficiaires;
    private AdressePostaleTO adresse;
    private CaisseTO infosCaisse;

    public String getCaisse() {
        return caisse;
    }

    public void setCaisse(String caisse) {
        this.caisse = caisse;
    }

    public boolean isNirUnique() {
        return nirUnique;
    }

    public void setNirUnique(boolean nirUnique) {
        this.nirUnique = nirUnique;
    }

    public List<IdentificationBeneficiaireTO> getBeneficiaires() {
        return beneficiaires;
    }

    public void setBeneficiaires(List<IdentificationBeneficiaireTO> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }

    public AdressePostaleTO getAdresse() {
        return adresse;
    }

    public void setAdresse(AdressePostaleTO adresse) {
        this.adresse = adresse;
    }

    public CaisseTO getInfosCaisse() {
        return infosCaisse;
    }

    public void setInfosCaisse(CaisseTO infosCaisse) {
        this.infosCaisse = infosCaisse;
    }
}
