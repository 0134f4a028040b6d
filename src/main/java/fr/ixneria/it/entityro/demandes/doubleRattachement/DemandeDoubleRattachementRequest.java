/*
 * Submission payload with public fields and no accessors. The inherited base request supplies the
 * rest.
 */
package fr.ixneria.it.entityro.demandes.doubleRattachement;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.DocumentTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;

import java.util.List;

/**
 * Demande de double rattachement d'enfants : les enfants choisis, le second parent, le parent qui
 * reçoit le courrier et la pièce justificative de chaque enfant (dans l'ordre des enfants).
 */
public class DemandeDoubleRattachementRequest extends BaseRequest {
    public List<InfosBeneficiaireTO> enfants;
    public InfoAssureTO secondParent;
    public boolean parent1DestinataireCourrier;
    /**
     * With two children, index 0 of both lists holds the first child and that child's document, so
     * the two lists must always be reordered together.
     */
    public List<DocumentTO> documents;
}
