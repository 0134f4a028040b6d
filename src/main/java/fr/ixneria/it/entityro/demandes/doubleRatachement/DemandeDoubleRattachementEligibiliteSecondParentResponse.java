/*
 * Extends the attached-file response with the children that may be attached and the second
 * parent's identity. A single reply therefore gives both the list to choose from and the form.
 */
package fr.ixneria.it.entityro.demandes.doubleRatachement;

import fr.ixneria.it.entityro.response.FichierAttacheResponse;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import java.util.List;

/**
 * Réponse d'éligibilité du second parent : les enfants rattachables, le second parent et le
 * formulaire (fichierAttache) que l'écran montre.
 */
public class DemandeDoubleRattachementEligibiliteSecondParentResponse extends FichierAttacheResponse {
    /**
     * Null until setEnfants is called, and the caller's list is kept by reference.
     */
    private List<InfosBeneficiaireTO> enfants;
    private InfoAssureTO secondParent;

    public List<InfosBeneficiaireTO> getEnfants() {
        return enfants;
    }

    public void setEnfants(List<InfosBeneficiaireTO> enfants) {
        this.enfants = enfants;
    }

    public InfoAssureTO getSecondParent() {
        return secondParent;
    }

    public void setSecondParent(InfoAssureTO secondParent) {
        this.secondParent = secondParent;
    }
}
