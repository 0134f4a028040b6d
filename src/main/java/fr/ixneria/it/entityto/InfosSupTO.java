/*
 * Carries two extra strings attached to a request, caisse and regime, both null until set and
 * stored without any checking or formatting.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Informations complémentaires d'une demande.
 */
public class InfosSupTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String caisse;
    private String regime;

    public String getCaisse() {
        return caisse;
    }

    public void setCaisse(String caisse) {
        this.caisse = caisse;
    }

    public String getRegime() {
        return regime;
    }

    public void setRegime(String regime) {
        this.regime = regime;
    }
}
