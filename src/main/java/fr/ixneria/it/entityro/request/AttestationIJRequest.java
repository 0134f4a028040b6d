/*
 * Carries an InfosSupVUPATO and a loosely typed infos value, both with getters and setters.
 */
package fr.ixneria.it.entityro.request;

import fr.ixneria.it.entityto.InfosSupVUPATO;

/**
 * Demande de l'attestation d'indemnites journalieres.
 */
public class AttestationIJRequest extends BaseRequest {

    private InfosSupVUPATO infosSup;

    /**
     * Typed as Object, so any value is accepted, and callers must cast what getInfos returns.
     */
    private Object infos;

    public InfosSupVUPATO getInfosSup() {
        return infosSup;
    }

    public void setInfosSup(final InfosSupVUPATO pInfosSup) {
        this.infosSup = pInfosSup;
    }

    public Object getInfos() {
        return infos;
    }

    public void setInfos(final Object pInfos) {
        this.infos = pInfos;
    }
}
