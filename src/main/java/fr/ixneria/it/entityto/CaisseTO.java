/*
 * Four strings describe the insurance fund (fund code, centre code, label and attached scheme),
 * and each can be set on its own.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * La caisse d'affiliation de l'assuré.
 */
public class CaisseTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No field is required or validated here; each stays null until its setter is called.
     */
    private String codeCaisse;
    private String codeCentre;
    private String libelleCaisse;
    private String regimeAttache;

    public String getCodeCaisse() {
        return codeCaisse;
    }

    public void setCodeCaisse(String codeCaisse) {
        this.codeCaisse = codeCaisse;
    }

    public String getCodeCentre() {
        return codeCentre;
    }

    public void setCodeCentre(String codeCentre) {
        this.codeCentre = codeCentre;
    }

    public String getLibelleCaisse() {
        return libelleCaisse;
    }

    public void setLibelleCaisse(String libelleCaisse) {
        this.libelleCaisse = libelleCaisse;
    }

    public String getRegimeAttache() {
        return regimeAttache;
    }

    public void setRegimeAttache(String regimeAttache) {
        this.regimeAttache = regimeAttache;
    }
}
