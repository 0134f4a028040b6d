package fr.ixneria.it.entityro.response;

/**
 * Reponse de la demande d'attestation TPIACS : le fichier de l'attestation.
 */
public class AttestationTPIACSResponse extends FichierAttacheResponse {
}
