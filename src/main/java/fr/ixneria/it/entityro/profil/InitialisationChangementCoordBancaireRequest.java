/*
 * Wraps a single CaisseTO as the whole input for starting a bank-details change. The object is
 * kept by reference and is null until setCaisse is called.
 */
package fr.ixneria.it.entityro.profil;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.CaisseTO;

/**
 * Demande d'initialisation du changement de coordonnées bancaires.
 */
public class InitialisationChangementCoordBancaireRequest extends BaseRequest {
    private CaisseTO caisse;

    public CaisseTO getCaisse() {
        return caisse;
    }

    public void setCaisse(CaisseTO caisse) {
        this.caisse = caisse;
    }
}
