/*
 * Wraps one AttestationDroitTO fixed at construction. The final field has no getter, so only
 * reflection reads it.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.AttestationDroitTO;

/**
 * Demande de l'attestation de droits.
 */
public class AttestationDroitRequest extends BaseRequest {
    private final AttestationDroitTO attestationDroit;

    public AttestationDroitRequest(AttestationDroitTO attestationDroit) {
        this.attestationDroit = attestationDroit;
    }
}
