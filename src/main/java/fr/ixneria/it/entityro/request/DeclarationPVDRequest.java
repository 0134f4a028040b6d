/*
 * The declaring person and the beneficiary are fixed in the constructor and cannot change
 * afterwards. The cause is set separately and stays null if setCausePVD is never called.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;

/**
 * Déclaration de perte, de vol ou de dysfonctionnement de la carte Vitale : l'assuré qui déclare,
 * la personne dont la carte est concernée (l'assuré lui-même ou un bénéficiaire) et la cause.
 */
public class DeclarationPVDRequest extends BaseRequest {

    private final InfoAssureTO assure;

    private final InfosBeneficiaireTO beneficiaire;

    /**
     * Kept as a plain String. This class enforces no list of allowed causes.
     */
    private String causePVD;

    public DeclarationPVDRequest(final InfoAssureTO pAssure, final InfosBeneficiaireTO pBeneficiaire) {
        this.assure = pAssure;
        this.beneficiaire = pBeneficiaire;
    }

    public void setCausePVD(final String pCausePVD) {
        this.causePVD = pCausePVD;
    }
}
