package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * La caisse d'affiliation de l'assuré.
 */
public class CaisseTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String codeCaisse;
    private String codeCentre;
    private String codeRegime;
    private String libelle;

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

    public String getCodeRegime() {
        return codeRegime;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
