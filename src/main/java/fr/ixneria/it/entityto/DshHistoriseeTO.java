package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une déclaration de situation historisée.
 */
public class DshHistoriseeTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String identifiant;
    private String dateDeclaration;

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getDateDeclaration() {
        return dateDeclaration;
    }

    public void setDateDeclaration(String dateDeclaration) {
        this.dateDeclaration = dateDeclaration;
    }
}
