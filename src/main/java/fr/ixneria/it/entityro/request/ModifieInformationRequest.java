/*
 * Sends a profile change as a DemandeModificationTO, together with an internal identification and
 * an action string. All three fields are setter-only.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.DemandeModificationTO;
import fr.ixneria.it.entityto.IdentificationInterneTO;

/**
 * Demande de modification d'une information du profil.
 */
public class ModifieInformationRequest extends BaseRequest {

    private IdentificationInterneTO identification;

    private DemandeModificationTO demandeModification;

    /**
     * A free-form string; this class enforces no list of allowed actions.
     */
    private String action;

    public void setIdentification(final IdentificationInterneTO pIdentification) {
        this.identification = pIdentification;
    }

    public void setDemandeModification(final DemandeModificationTO pDemandeModification) {
        this.demandeModification = pDemandeModification;
    }

    public void setAction(final String pAction) {
        this.action = pAction;
    }
}
