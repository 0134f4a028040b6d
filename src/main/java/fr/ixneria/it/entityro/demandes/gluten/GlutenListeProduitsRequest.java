package fr.ixneria.it.entityro.demandes.gluten;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Demande de la liste des produits sans gluten pris en charge.
 */
public class GlutenListeProduitsRequest extends BaseRequest {

}
