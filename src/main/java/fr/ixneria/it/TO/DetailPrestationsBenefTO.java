/*
 * Groups one beneficiary's first name and birth date with the array of service lines paid for that
 * beneficiary; DetailPaiementTO keeps an array of these groups.
 */
package fr.ixneria.it.TO;

public class DetailPrestationsBenefTO extends GeneriqueTO {
    private String dateNaissance;
    /**
     * Stored and returned by reference, so edits made through the returned array reach this
     * object; null until set.
     */
    private DetailPrestationTO[] listePaiements;
    private String prenom;
    
    public DetailPrestationsBenefTO() {
        super();
    }

    public String getDateNaissance() {
        return this.dateNaissance;
    }

    public void setDateNaissance(String newDateNaissance) {
        this.dateNaissance = newDateNaissance;
    }

    public DetailPrestationTO[] getListePaiements() {
        return this.listePaiements;
    }

    public void setListePaiements(DetailPrestationTO[] newListePaiements) {
        this.listePaiements = newListePaiements;
    }

    public String getPrenom() {
        return this.prenom;
    }

    public void setPrenom(String newPrenom) {
        this.prenom = newPrenom;
    }
}
