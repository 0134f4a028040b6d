/*
 * Records one archived declaration: the identifier of its file, the declaration date and the start
 * and end of the covered period. All values are Strings, with no parsing or format check here.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Une déclaration de situation historisée : son fichier, sa date et la période qu'elle couvre.
 */
public class DshHistoriseeTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Identifies the stored file and is kept as given.
     */
    private String identifiantFichierDSH;
    private String dateDeclaration;
    /**
     * The period bounds have getters only in this class, and nothing here checks that the start
     * precedes the end.
     */
    private String datePeriodeDebut;
    private String datePeriodeFin;

    public String getIdentifiantFichierDSH() {
        return identifiantFichierDSH;
    }

    public void setIdentifiantFichierDSH(String identifiantFichierDSH) {
        this.identifiantFichierDSH = identifiantFichierDSH;
    }

    public String getDateDeclaration() {
        return dateDeclaration;
    }

    public void setDateDeclaration(String dateDeclaration) {
        this.dateDeclaration = dateDeclaration;
    }

    public String getDatePeriodeDebut() {
        return datePeriodeDebut;
    }

    public String getDatePeriodeFin() {
        return datePeriodeFin;
    }
}
