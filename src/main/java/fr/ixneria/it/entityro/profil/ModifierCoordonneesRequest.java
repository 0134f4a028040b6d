/*
 * Couples an internal identification with a ModifierCoordonneesTO that describes the
 * contact-details change. Both fields have getters and setters and are held by reference.
 */
package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.ModifierCoordonneesTO;

/**
 * Demande de modification des coordonnées.
 */
public class ModifierCoordonneesRequest extends BaseRequest {
    /**
     * This is the same IdentificationInterneTO type that EtatCivilRequest, AccepterCGURequest and
     * ModifieInformationRequest carry.
     */
    private IdentificationInterneTO identification;
    private ModifierCoordonneesTO demandeModification;

    public IdentificationInterneTO getIdentification() {
        return identification;
    }

    public void setIdentification(IdentificationInterneTO identification) {
        this.identification = identification;
    }

    public ModifierCoordonneesTO getDemandeModification() {
        return demandeModification;
    }

    public void setDemandeModification(ModifierCoordonneesTO demandeModification) {
        this.demandeModification = demandeModification;
    }
}
