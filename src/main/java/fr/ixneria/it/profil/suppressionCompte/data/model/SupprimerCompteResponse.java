/*
 * Declares a final response type with no members of its own beyond ReponseWSResponse.
 */
package fr.ixneria.it.profil.suppressionCompte.data.model;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

public final class SupprimerCompteResponse extends ReponseWSResponse {
}
