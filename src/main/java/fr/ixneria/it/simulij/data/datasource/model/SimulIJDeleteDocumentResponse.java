/*
 * Response type that, beyond what ReponseWSResponse holds, records an int index fixed at
 * construction and read back through getIndex.
 */
package fr.ixneria.it.simulij.data.datasource.model;

import fr.ixneria.it.entityro.response.ReponseWSResponse;

public final class SimulIJDeleteDocumentResponse extends ReponseWSResponse {
    private final int index;

    public SimulIJDeleteDocumentResponse(int _index) {
        this.index = _index;
    }

    public final int getIndex() {
        return this.index;
    }
}
