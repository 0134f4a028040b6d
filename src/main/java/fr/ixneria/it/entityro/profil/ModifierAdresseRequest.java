/*
 * Pairs the person concerned, as an IdentificationBeneficiaireTO, with the requested address
 * change, as a ModifierAdresseTO. Both are kept by reference through plain setters and stay null
 * until set.
 */
package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.ModifierAdresseTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;

/**
 * Demande de changement d'adresse.
 */
public class ModifierAdresseRequest extends BaseRequest {
    /**
     * A beneficiary identification from the pgm1 package, not the IdentificationInterneTO that
     * ModifierCoordonneesRequest uses.
     */
    private IdentificationBeneficiaireTO identification;
    private ModifierAdresseTO demandeModification;

    public IdentificationBeneficiaireTO getIdentification() {
        return identification;
    }

    public void setIdentification(IdentificationBeneficiaireTO identification) {
        this.identification = identification;
    }

    public ModifierAdresseTO getDemandeModification() {
        return demandeModification;
    }

    public void setDemandeModification(ModifierAdresseTO demandeModification) {
        this.demandeModification = demandeModification;
    }
}
