package fr.ixneria.it.entityro.demandes.delaistraitement;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Demande des délais de traitement.
 */
public class DelaisTraitementRequest extends BaseRequest {

}
