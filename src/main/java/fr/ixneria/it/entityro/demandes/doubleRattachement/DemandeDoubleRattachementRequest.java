package fr.ixneria.it.entityro.demandes.doubleRattachement;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Demande de double rattachement d'enfants.
 */
public class DemandeDoubleRattachementRequest extends BaseRequest {

}
