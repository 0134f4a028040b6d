/*
 * Declares a final response type that adds no members to ReponseWSResponse and exists as a
 * distinct type.
 */
package fr.ixneria.it.simulij.data.datasource.model;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

public final class SimulIJAddProfilResponse extends ReponseWSResponse {
}
