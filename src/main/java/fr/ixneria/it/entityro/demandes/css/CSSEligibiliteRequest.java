package fr.ixneria.it.entityro.demandes.css;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Demande d'éligibilité à la complémentaire santé solidaire.
 */
public class CSSEligibiliteRequest extends BaseRequest {

}
