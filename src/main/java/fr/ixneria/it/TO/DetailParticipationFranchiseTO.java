/*
 * Adds a service date, kept as a free-form string, to the inherited payment-element fields;
 * DetailPaiementTO holds an array of these objects.
 */
package fr.ixneria.it.TO;

public class DetailParticipationFranchiseTO extends DetailElementPaiementTO {
    

    private String datePrestation;
    
    public DetailParticipationFranchiseTO() {
        super();
    }

    public String getDatePrestation() {
        return this.datePrestation;
    }

    public void setDatePrestation(String newDatePrestation) {
        this.datePrestation = newDatePrestation;
    }
}
