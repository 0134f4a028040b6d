/*
 * Carries only an internal identification. It has a setter but no getter, so the value can be read
 * back only through reflection.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.IdentificationInterneTO;

/**
 * Acceptation des conditions generales d'utilisation.
 */
public class AccepterCGURequest extends BaseRequest {

    private IdentificationInterneTO identification;

    public void setIdentification(final IdentificationInterneTO pIdentification) {
        this.identification = pIdentification;
    }
}
