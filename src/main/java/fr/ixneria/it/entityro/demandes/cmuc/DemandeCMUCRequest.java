/*
 * Request body for a CMU-C application: the insured person, the beneficiaries, and the
 * changerOrganisme flag. The class has setters only, so its fields are set by assignment and never
 * read through this type.
 */
package fr.ixneria.it.entityro.demandes.cmuc;

import java.util.List;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.pgm1.BeneficiaireCMUCTO;

/**
 * Demande de CMU-C : l'assuré, ses bénéficiaires, et si le choix d'organisme d'un bénéficiaire
 * diffère de celui de l'assuré.
 */
public class DemandeCMUCRequest extends BaseRequest {
    private BeneficiaireCMUCTO assure;
    private List<BeneficiaireCMUCTO> beneficiaires;
    /**
     * Stays false unless setChangerOrganisme(true) is called.
     */
    private boolean changerOrganisme;

    public void setAssure(BeneficiaireCMUCTO assure) {
        this.assure = assure;
    }

    public void setBeneficiaires(List<BeneficiaireCMUCTO> beneficiaires) {
        this.beneficiaires = beneficiaires;
    }

    public void setChangerOrganisme(boolean changerOrganisme) {
        this.changerOrganisme = changerOrganisme;
    }
}
