package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une demande de carte européenne d'assurance maladie.
 */
public class DemandeCeamTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean renouvellement;

    public boolean isRenouvellement() {
        return renouvellement;
    }

    public void setRenouvellement(boolean renouvellement) {
        this.renouvellement = renouvellement;
    }
}
