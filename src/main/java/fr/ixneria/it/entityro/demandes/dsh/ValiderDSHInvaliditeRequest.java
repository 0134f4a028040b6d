/*
 * Carries the same MNPRNotificationDshInvaliditeTO type as DeclarerDSHInvaliditeRequest plus an
 * AdressePostaleTO and a CaisseTO. The data passed at declaration can therefore be sent again with
 * these two additions.
 */
package fr.ixneria.it.entityro.demandes.dsh;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.AdressePostaleTO;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.MNPRNotificationDshInvaliditeTO;

/**
 * Validation d'une déclaration de situation (invalidité).
 */
public class ValiderDSHInvaliditeRequest extends BaseRequest {
    private MNPRNotificationDshInvaliditeTO infosDshParam;
    /**
     * Null unless set, because nothing here fills in a default address or caisse. Each of the
     * three fields is set independently of the others.
     */
    private AdressePostaleTO adresse;
    private CaisseTO caisse;

    public MNPRNotificationDshInvaliditeTO getInfosDshParam() {
        return infosDshParam;
    }

    public void setInfosDshParam(MNPRNotificationDshInvaliditeTO infosDshParam) {
        this.infosDshParam = infosDshParam;
    }

    public AdressePostaleTO getAdresse() {
        return adresse;
    }

    public void setAdresse(AdressePostaleTO adresse) {
        this.adresse = adresse;
    }

    public CaisseTO getCaisse() {
        return caisse;
    }

    public void setCaisse(CaisseTO caisse) {
        this.caisse = caisse;
    }
}
