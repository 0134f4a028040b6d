/*
 * Response type that holds a list of FichierAttacheTO items given at construction, and
 * getFichiersDeposes returns that same list.
 */
package fr.ixneria.it.simulij.data.datasource.model;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.FichierAttacheTO;

import java.util.List;

public final class SimulIJDepotDocumentResponse extends ReponseWSResponse {
    private final List<FichierAttacheTO> fichiersDeposes;

    public SimulIJDepotDocumentResponse(List<? extends FichierAttacheTO> _fichiersDeposes) {
        // The cast lets a list of any FichierAttacheTO subtype be accepted; the reference is kept
        // without copying, so later changes by the caller show through the getter.
        this.fichiersDeposes = (List<FichierAttacheTO>) _fichiersDeposes;
    }

    public final List<FichierAttacheTO> getFichiersDeposes() {
        return this.fichiersDeposes;
    }
}
