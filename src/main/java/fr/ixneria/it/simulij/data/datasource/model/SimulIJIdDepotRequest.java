/*
 * Declares a final request type that adds no members to BaseRequest.
 */
package fr.ixneria.it.simulij.data.datasource.model;

import fr.ixneria.it.entityro.request.BaseRequest;

public final class SimulIJIdDepotRequest extends BaseRequest {
}
