/*
 * Completes account creation with an internal identification, an InfosCreationCompteTO and a flag.
 * The identification and the account info can be read back, but the flag cannot.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.InfosCreationCompteTO;

/**
 * Finalisation de la creation du compte : l'identification de l'assure et les informations du compte.
 */
public class FinaliserCreationCompteRequest extends BaseRequest {

    private IdentificationInterneTO identification;

    private InfosCreationCompteTO infosCreationCompte;

    /**
     * Has no getter, and stays false unless setCreationImmediate(true) is called.
     */
    private boolean creationImmediate;

    public IdentificationInterneTO getIdentification() {
        return identification;
    }

    public void setIdentification(final IdentificationInterneTO pIdentification) {
        this.identification = pIdentification;
    }

    public InfosCreationCompteTO getInfosCreationCompte() {
        return infosCreationCompte;
    }

    public void setInfosCreationCompte(final InfosCreationCompteTO pInfosCreationCompte) {
        this.infosCreationCompte = pInfosCreationCompte;
    }

    public void setCreationImmediate(final boolean pCreationImmediate) {
        this.creationImmediate = pCreationImmediate;
    }
}
