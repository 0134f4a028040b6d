/*
 * Declares a final response type with no members of its own beyond ReponseWSResponse.
 */
package fr.ixneria.it.profil.changementMotDePasse.data.datasource.model;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

public final class ModifierMdpResponse extends ReponseWSResponse {
}
