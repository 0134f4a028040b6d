package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;

/**
 * Déclaration de perte, de vol ou de dysfonctionnement de la carte Vitale d'un assuré ou de l'un
 * de ses bénéficiaires.
 */
public class DeclarationPVDRequest extends BaseRequest {

    private InfoAssureTO assure;

    private InfosBeneficiaireTO beneficiaire;

    private String causePVD;

    public DeclarationPVDRequest(final InfoAssureTO pAssure, final InfosBeneficiaireTO pBeneficiaire) {
        this.assure = pAssure;
        this.beneficiaire = pBeneficiaire;
    }

    public void setCausePVD(final String pCausePVD) {
        this.causePVD = pCausePVD;
    }
}
