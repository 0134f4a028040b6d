package fr.ixneria.it.TO;

/**
 * Un couple code / libellé des référentiels.
 */
public class CodeLibelleTO {
    private String code;
    private String libelle;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
