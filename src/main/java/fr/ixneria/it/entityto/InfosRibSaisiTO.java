package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Le RIB saisi par l'assuré.
 */
public class InfosRibSaisiTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String iban;
    private String bic;
    private String titulaire;

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public String getTitulaire() {
        return titulaire;
    }
}
