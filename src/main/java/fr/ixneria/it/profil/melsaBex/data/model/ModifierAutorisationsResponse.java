/*
 * Declares a final response type that adds nothing to ReponseWSResponse, giving only a separate
 * type.
 */
package fr.ixneria.it.profil.melsaBex.data.model;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

public final class ModifierAutorisationsResponse extends ReponseWSResponse {
}
