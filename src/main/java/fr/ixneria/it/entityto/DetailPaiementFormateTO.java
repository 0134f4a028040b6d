package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.List;

/**
 * Détail d'un paiement, mis en forme par le service pour l'écran de détail.
 */
public class DetailPaiementFormateTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String identifiantPaiement;
    private String naturePrestation;
    private String introHTML;
    private String legendeHTML;
    private List<BeneficiaireTO> listeBeneficiaires;

    public String getIdentifiantPaiement() {
        return identifiantPaiement;
    }

    public void setIdentifiantPaiement(String identifiantPaiement) {
        this.identifiantPaiement = identifiantPaiement;
    }

    public String getNaturePrestation() {
        return naturePrestation;
    }

    public void setNaturePrestation(String naturePrestation) {
        this.naturePrestation = naturePrestation;
    }

    public String getIntroHTML() {
        return introHTML;
    }

    public String getLegendeHTML() {
        return legendeHTML;
    }

    public List<BeneficiaireTO> getListeBeneficiaires() {
        return listeBeneficiaires;
    }

    public void setListeBeneficiaires(List<BeneficiaireTO> listeBeneficiaires) {
        this.listeBeneficiaires = listeBeneficiaires;
    }
}
