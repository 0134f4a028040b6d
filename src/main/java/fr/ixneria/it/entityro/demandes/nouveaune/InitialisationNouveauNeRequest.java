/*
 * Opens a newborn declaration with the beneficiaries already attached and the postal address. Both
 * fields are null until set and are stored by reference.
 */
package fr.ixneria.it.entityro.demandes.nouveaune;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.AdressePostaleTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import java.util.List;

/**
 * Demande d'initialisation d'une déclaration de nouveau-né.
 */
public class InitialisationNouveauNeRequest extends BaseRequest {
    private List<InfosBeneficiaireTO> benefRattaches;
    /**
     * Named infoAdressePostale here, while the declaration and deposit requests call the same
     * AdressePostaleTO type adressePostale. Mapping code must therefore use each class's own name.
     */
    private AdressePostaleTO infoAdressePostale;

    public List<InfosBeneficiaireTO> getBenefRattaches() {
        return benefRattaches;
    }

    public void setBenefRattaches(List<InfosBeneficiaireTO> benefRattaches) {
        this.benefRattaches = benefRattaches;
    }

    public AdressePostaleTO getInfoAdressePostale() {
        return infoAdressePostale;
    }

    public void setInfoAdressePostale(AdressePostaleTO infoAdressePostale) {
        this.infoAdressePostale = infoAdressePostale;
    }
}
