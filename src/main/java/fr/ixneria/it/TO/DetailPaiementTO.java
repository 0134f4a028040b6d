/*
 * Describes one payment with its amount, date, claim number, third party and four arrays of detail
 * lines: beneficiary services, financial movements, participations and franchises, and disability
 * annuity services. Every field is reached through a plain getter and setter, and the arrays are
 * kept by reference, not copied. compareTo orders two payments by their date strings read as whole
 * numbers, newest first.
 */
package fr.ixneria.it.TO;

import java.math.BigDecimal;

public class DetailPaiementTO extends GeneriqueTO {
    private BeneficiaireTO beneficiaire;
    /**
     * Held as a string, but compareTo parses it with Long.parseLong, so it must be a whole decimal
     * number that fits in a long for payments to be sortable.
     */
    private String datePaiement;
    /**
     * Primitive boolean, so a payment whose flag was never set reads as false.
     */
    private boolean demandePDFAutorisee;
    /**
     * Each setter stores the array as passed and each getter returns that same array, so a caller
     * that edits a slot changes this payment too; an unset list is null, not empty.
     */
    private DetailPrestationsBenefTO[] listeBeneficiairesPrestations;
    private DetailMouvementFinancierTO[] listeMouvementsFinanciers;
    private DetailParticipationFranchiseTO[] listeParticipationsEtFranchises;
    private DetailPrestationRenteInvaTO[] listePrestationsRenteInva;   
    /**
     * BigDecimal.equals also compares scale, so 10.0 and 10.00 are unequal; compare amounts with
     * compareTo when only the value matters.
     */
    private BigDecimal montantPaiement;
    private BigDecimal montantTotalParticipFranchises;
    private String nomTiers;
    private String numeroSinistre;
    private String organismeComplementaire;
     private String sensRegulation;
    private String typePaiement;
    
    public DetailPaiementTO() {
        super();
    }

    public BeneficiaireTO getBeneficiaire() {
		return beneficiaire;
	}

	public void setBeneficiaire(BeneficiaireTO beneficiaire) {
		this.beneficiaire = beneficiaire;
	}

    public String getDatePaiement() {
        return this.datePaiement;
    }

    public void setDatePaiement(String newDatePaiement) {
        this.datePaiement = newDatePaiement;
    }

	public boolean isDemandePDFAutorisee() {
		return demandePDFAutorisee;
	}

	public void setDemandePDFAutorisee(boolean demandePDFAutorisee) {
		this.demandePDFAutorisee = demandePDFAutorisee;
	}

	public DetailPrestationsBenefTO[] getListeBeneficiairesPrestations() {
        return this.listeBeneficiairesPrestations;
    }

    public void setListeBeneficiairesPrestations(DetailPrestationsBenefTO[] newListeBeneficiairesPrestations) {
        this.listeBeneficiairesPrestations = newListeBeneficiairesPrestations;
    }

    public DetailMouvementFinancierTO[] getListeMouvementsFinanciers() {
        return this.listeMouvementsFinanciers;
    }

    public void setListeMouvementsFinanciers(DetailMouvementFinancierTO[] newListeMouvementsFinanciers) {
        this.listeMouvementsFinanciers = newListeMouvementsFinanciers;
    }

    public DetailParticipationFranchiseTO[] getListeParticipationsEtFranchises() {
        return this.listeParticipationsEtFranchises;
    }

    public void setListeParticipationsEtFranchises(DetailParticipationFranchiseTO[] newListeParticipationsEtFranchises) {
        this.listeParticipationsEtFranchises = newListeParticipationsEtFranchises;
    }

    public DetailPrestationRenteInvaTO[] getListePrestationsRenteInva() {
        return this.listePrestationsRenteInva;
    }

    public void setListePrestationsRenteInva(DetailPrestationRenteInvaTO[] newListePrestationsRenteInva) {
        this.listePrestationsRenteInva = newListePrestationsRenteInva;
    }

    public BigDecimal getMontantPaiement() {
        return this.montantPaiement;
    }

    public void setMontantPaiement(BigDecimal newMontantPaiement) {
        this.montantPaiement = newMontantPaiement;
    }

    public BigDecimal getMontantTotalParticipFranchises() {
        return this.montantTotalParticipFranchises;
    }

    public void setMontantTotalParticipFranchises(BigDecimal newMontantTotalParticipFranchises) {
        this.montantTotalParticipFranchises = newMontantTotalParticipFranchises;
    }

    public String getNomTiers() {
        return this.nomTiers;
    }

    public void setNomTiers(String newNomTiers) {
        this.nomTiers = newNomTiers;
    }

    public String getNumeroSinistre() {
        return this.numeroSinistre;
    }

    public void setNumeroSinistre(String newNumeroSinistre) {
        this.numeroSinistre = newNumeroSinistre;
    }

    public String getOrganismeComplementaire() {
        return this.organismeComplementaire;
    }

    public void setOrganismeComplementaire(String newOrganismeComplementaire) {
        this.organismeComplementaire = newOrganismeComplementaire;
    }

    public String getSensRegulation() {
        return this.sensRegulation;
    }

    public void setSensRegulation(String newSensRegulation) {
        this.sensRegulation = newSensRegulation;
    }

    public String getTypePaiement() {
        return this.typePaiement;
    }

    public void setTypePaiement(String newTypePaiement) {
        this.typePaiement = newTypePaiement;
    }
    
    /**
     * Tri par date de paiement decroissante.
     * @return 1 si ce paiement est plus ancien, 0 si egal, -1 s'il est plus recent.
     */
    public int compareTo (DetailPaiementTO autrePaiement ){
    	// Both dates are parsed again on every test, and a null, empty or non-numeric date throws
    	// NumberFormatException out of any sort that uses this method. With this date 3 and the
    	// other 5, the first test sets 1, so this payment sorts after the other and larger values
    	// come first. The class does not declare Comparable, so sorting utilities use this only
    	// through an explicit Comparator such as (a, b) -> a.compareTo(b).
    	int resultat = 0 ;
    	if (Long.parseLong(this.getDatePaiement())  <  Long.parseLong(autrePaiement.getDatePaiement())) { resultat = 1;}
    	if (Long.parseLong(this.getDatePaiement())  >  Long.parseLong(autrePaiement.getDatePaiement())) { resultat = -1;}
    	if (Long.parseLong(this.getDatePaiement()) == Long.parseLong(autrePaiement.getDatePaiement())) { resultat = 0;}
    	
    	
    	return resultat;
    	
    }
    
}
