package fr.ixneria.it.entityro.request;

/**
 * Demande de l'attestation de droits.
 */
public class AttestationDroitRequest extends BaseRequest {
}
