/*
 * Holds the payment detail that the service has already formatted for the detail screen. It
 * extends PaiementTO with two HTML fragments and the list of beneficiaries. The HTML fields have
 * only getters here, so this class itself never writes them.
 */
package fr.ixneria.it.entityto;

import java.util.List;

/**
 * Détail d'un paiement, mis en forme par le service pour l'écran de détail.
 */
public class DetailPaiementFormateTO extends PaiementTO {
    /**
     * Kept as markup in a plain String and returned exactly as stored, with no escaping done here.
     */
    private String introHTML;
    private String legendeHTML;
    private List<BeneficiaireTO> listeBeneficiaires;

    public String getIntroHTML() {
        return introHTML;
    }

    public String getLegendeHTML() {
        return legendeHTML;
    }

    public List<BeneficiaireTO> getListeBeneficiaires() {
        return listeBeneficiaires;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter.
     */
    public void setListeBeneficiaires(List<BeneficiaireTO> listeBeneficiaires) {
        this.listeBeneficiaires = listeBeneficiaires;
    }
}
