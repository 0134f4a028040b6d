/*
 * Request declaring the loss or theft of European cards for a list of beneficiaries, together with
 * the presumed date of the event. Both fields are set through setters, and the date is a plain
 * string whose format is not checked here.
 */
package fr.ixneria.it.entityro.demandes.ceam;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import java.util.List;

/**
 * Déclaration de perte ou de vol de cartes européennes.
 */
public class PVDCEAMRequest extends BaseRequest {
    private List<IdentificationBeneficiaireTO> beneficiaires;
    private String datePresumeePVD;

    public List<IdentificationBeneficiaireTO> getBeneficiaires() {
        return beneficiaires;
    }

    public void setBeneficiaires(List<IdentificationBeneficiaireTO> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }

    public String getDatePresumeePVD() {
        return datePresumeePVD;
    }

    public void setDatePresumeePVD(String datePresumeePVD) {
        this.datePresumeePVD = datePresumeePVD;
    }
}
