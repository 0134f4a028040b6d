/*
 * Declares a final response type that adds no members to ReponseWSResponse, so it carries only
 * what that class holds.
 */
package fr.ixneria.it.profil.changementEmail.data.datasource.model;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

public final class EmailEnvoiOTPResponse extends ReponseWSResponse {
}
