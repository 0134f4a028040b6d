/*
 * Declares a final request type that adds no members to BaseRequest, so it carries only that
 * class's content.
 */
package fr.ixneria.it.profil.suppressionCompte.data.model;

import fr.ixneria.it.entityro.request.BaseRequest;

public final class SupprimerCompteRequest extends BaseRequest {
}
