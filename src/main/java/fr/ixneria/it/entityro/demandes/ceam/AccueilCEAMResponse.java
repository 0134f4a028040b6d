/*
 * Home response of the CEAM flow, carrying one InfosCEAMBeneficiaireTO per beneficiary. The list
 * has no setter here and stays null unless it is filled when the response is read.
 */
package fr.ixneria.it.entityro.demandes.ceam;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityto.InfosCEAMBeneficiaireTO;
import java.util.List;

/**
 * Réponse de l'accueil CEAM : la situation de chaque bénéficiaire.
 */
public class AccueilCEAMResponse extends ReponseWSResponse {
    private List<InfosCEAMBeneficiaireTO> listeInfosCEAM;

    public List<InfosCEAMBeneficiaireTO> getListeInfosCEAM() {
        return listeInfosCEAM;
    }
}
