package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Informations saisies pour la création de compte.
 */
public class InfosCreationCompteTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String iban;
    private String codePostal;

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }
}
