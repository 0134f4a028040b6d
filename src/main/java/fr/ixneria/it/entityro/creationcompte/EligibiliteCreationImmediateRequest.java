package fr.ixneria.it.entityro.creationcompte;

/**
 * Demande d'éligibilité à la création de compte immédiate.
 */
public class EligibiliteCreationImmediateRequest extends AuthentificationRenforceeBaseRequest {

}
