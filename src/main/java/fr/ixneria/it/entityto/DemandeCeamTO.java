/*
 * A European health insurance card request: whether it renews a card, the list of beneficiaries,
 * whether it is deferred, and a departure date, all of which can be set.
 */
package fr.ixneria.it.entityto;

import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import java.io.Serializable;
import java.util.List;

/**
 * Une demande de carte européenne d'assurance maladie.
 */
public class DemandeCeamTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean renouvellement;
    /**
     * The list is stored and returned as the same reference, so changes made through either side
     * show in this request.
     */
    private List<IdentificationBeneficiaireTO> beneficiaires;
    private boolean demandeDifferee;
    /**
     * dateDepart is a plain string and is not tied to demandeDifferee here; nothing checks that
     * the two agree.
     */
    private String dateDepart;

    public boolean isRenouvellement() {
        return renouvellement;
    }

    public void setRenouvellement(boolean renouvellement) {
        this.renouvellement = renouvellement;
    }

    public List<IdentificationBeneficiaireTO> getBeneficiaires() {
        return beneficiaires;
    }

    public void setBeneficiaires(List<IdentificationBeneficiaireTO> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }

    public boolean isDemandeDifferee() {
        return demandeDifferee;
    }

    public void setDemandeDifferee(boolean demandeDifferee) {
        this.demandeDifferee = demandeDifferee;
    }

    public String getDateDepart() {
        return dateDepart;
    }

    public void setDateDepart(String dateDepart) {
        this.dateDepart = dateDepart;
    }
}
