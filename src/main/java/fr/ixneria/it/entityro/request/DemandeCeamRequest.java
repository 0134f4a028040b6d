/*
 * Holds the DemandeCeamTO details and a renewal flag, both write-only through setters.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.DemandeCeamTO;

/**
 * Demande de carte europeenne d'assurance maladie.
 */
public class DemandeCeamRequest extends BaseRequest {

    private DemandeCeamTO infos;

    /**
     * A primitive field, so it is false unless setRenouvellement(true) is called.
     */
    private boolean renouvellement;

    public void setInfos(final DemandeCeamTO pInfos) {
        this.infos = pInfos;
    }

    public void setRenouvellement(final boolean pRenouvellement) {
        this.renouvellement = pRenouvellement;
    }
}
