/*
 * Wraps one MNPRNotificationDshInvaliditeTO in the base request. The getter returns the object
 * last passed to the setter, or null if none was set.
 */
package fr.ixneria.it.entityro.demandes.dsh;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.MNPRNotificationDshInvaliditeTO;

/**
 * Déclaration d'une situation (invalidité).
 */
public class DeclarerDSHInvaliditeRequest extends BaseRequest {
    private MNPRNotificationDshInvaliditeTO infosDshParam;

    public MNPRNotificationDshInvaliditeTO getInfosDshParam() {
        return infosDshParam;
    }

    public void setInfosDshParam(MNPRNotificationDshInvaliditeTO infosDshParam) {
        this.infosDshParam = infosDshParam;
    }
}
