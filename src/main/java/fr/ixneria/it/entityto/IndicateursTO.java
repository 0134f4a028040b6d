/*
 * Carries the mentions requested on a rights certificate as three text flags with plain accessors.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Mentions demandées sur une attestation de droits ("true" / "false").
 */
public class IndicateursTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Strings rather than booleans, so an unset flag stays null and differs from "false".
     * Boolean.parseBoolean turns both null and "TRUE " into false, so the exact value matters.
     */
    private String cmuc;
    private String etm;
    private String medecinTraitant;

    public String getCmuc() {
        return cmuc;
    }

    public void setCmuc(String cmuc) {
        this.cmuc = cmuc;
    }

    public String getEtm() {
        return etm;
    }

    public void setEtm(String etm) {
        this.etm = etm;
    }

    public String getMedecinTraitant() {
        return medecinTraitant;
    }

    public void setMedecinTraitant(String medecinTraitant) {
        this.medecinTraitant = medecinTraitant;
    }
}
