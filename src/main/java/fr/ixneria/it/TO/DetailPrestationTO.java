/*
 * Holds one service line of a payment on top of the inherited payment-element fields:
 * reimbursement base, act start and end dates, amounts, rates, nature and number of paid days.
 * DetailPrestationsBenefTO gathers these per beneficiary. No value is derived here; each getter
 * returns what its setter or a direct field write last stored.
 */
package fr.ixneria.it.TO;

import java.math.BigDecimal;

public class DetailPrestationTO extends DetailElementPaiementTO {
    
    /**
     * Fields are public as well as behind accessors, so both routes share one value; every field
     * starts null, including the boxed day count.
     */
    public BigDecimal baseRemboursement;
    /**
     * Act dates are plain strings; nothing here checks their format or that the start comes before
     * the end.
     */
    public String dateDebutActe;
    public String dateFinActe;
    public BigDecimal montantCompMutuelle;
    public BigDecimal montantJournalier;
    public BigDecimal montantPaye;
    public BigDecimal montantVerse;
    public String naturePrestation;
    /**
     * Integer rather than int, so a missing day count stays null; unboxing it into an int then
     * throws NullPointerException.
     */
    public Integer nbJourPaye;
    /**
     * Rates and amounts are BigDecimal, whose equals also weighs scale (0.7 differs from 0.70), so
     * compare them with compareTo.
     */
    public BigDecimal tauxOrganisme;
    public BigDecimal tauxRemboursement;
    
    public DetailPrestationTO() {
        super();
    }

    public BigDecimal getBaseRemboursement() {
        return this.baseRemboursement;
    }

    public void setBaseRemboursement(BigDecimal newBaseRemboursement) {
        this.baseRemboursement = newBaseRemboursement;
    }

    public String getDateDebutActe() {
        return this.dateDebutActe;
    }

    public void setDateDebutActe(String newDateDebutActe) {
        this.dateDebutActe = newDateDebutActe;
    }

    public String getDateFinActe() {
        return this.dateFinActe;
    }

    public void setDateFinActe(String newDateFinActe) {
        this.dateFinActe = newDateFinActe;
    }

    public BigDecimal getMontantCompMutuelle() {
        return this.montantCompMutuelle;
    }

    public void setMontantCompMutuelle(BigDecimal newMontantCompMutuelle) {
        this.montantCompMutuelle = newMontantCompMutuelle;
    }

    public BigDecimal getMontantJournalier() {
        return this.montantJournalier;
    }

    public void setMontantJournalier(BigDecimal newMontantJournalier) {
        this.montantJournalier = newMontantJournalier;
    }

    public BigDecimal getMontantPaye() {
        return this.montantPaye;
    }

    public void setMontantPaye(BigDecimal newMontantPaye) {
        this.montantPaye = newMontantPaye;
    }

    public BigDecimal getMontantVerse() {
        return this.montantVerse;
    }

    public void setMontantVerse(BigDecimal newMontantVerse) {
        this.montantVerse = newMontantVerse;
    }

    public String getNaturePrestation() {
        return this.naturePrestation;
    }

    public void setNaturePrestation(String newNaturePrestation) {
        this.naturePrestation = newNaturePrestation;
    }

    public Integer getNbJourPaye() {
        return this.nbJourPaye;
    }

    public void setNbJourPaye(Integer newNbJourPaye) {
        this.nbJourPaye = newNbJourPaye;
    }

    public BigDecimal getTauxOrganisme() {
        return this.tauxOrganisme;
    }

    public void setTauxOrganisme(BigDecimal newTauxOrganisme) {
        this.tauxOrganisme = newTauxOrganisme;
    }

	public BigDecimal getTauxRemboursement() {
		return tauxRemboursement;
	}

	public void setTauxRemboursement(BigDecimal tauxRemboursement) {
		this.tauxRemboursement = tauxRemboursement;
	}
    
}
