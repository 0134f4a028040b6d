/*
 * Carries only nirSecondParent on top of the base request. The accessors store and return it
 * exactly as given, with no check or formatting.
 */
package fr.ixneria.it.entityro.demandes.doubleRatachement;

import fr.ixneria.it.entityro.request.BaseRequest;

/**
 * Demande d'éligibilité du second parent au double rattachement.
 */
public class DemandeDoubleRattachementEligibiliteSecondParentRequest extends BaseRequest {
    private String nirSecondParent;

    public String getNirSecondParent() {
        return nirSecondParent;
    }

    public void setNirSecondParent(String nirSecondParent) {
        this.nirSecondParent = nirSecondParent;
    }
}
