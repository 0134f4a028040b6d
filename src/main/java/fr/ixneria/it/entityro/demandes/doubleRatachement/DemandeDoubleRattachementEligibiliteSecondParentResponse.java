package fr.ixneria.it.entityro.demandes.doubleRatachement;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import java.util.List;

/**
 * Réponse d'éligibilité du second parent : les enfants rattachables et le second parent.
 */
public class DemandeDoubleRattachementEligibiliteSecondParentResponse extends ReponseWSResponse {
    private List<InfosBeneficiaireTO> enfants;
    private InfoAssureTO secondParent;
    private FichierAttacheTO fichierAttache;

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

    public FichierAttacheTO getFichierAttache() {
        return fichierAttache;
    }
}
