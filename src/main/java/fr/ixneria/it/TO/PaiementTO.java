/*
 * Holds one payment's date, identifier, BigDecimal amount and nature string, plus a compareTo
 * ordering payments by the date string read as a number.
 */
package fr.ixneria.it.TO;

import java.math.BigDecimal;

public class PaiementTO extends GeneriqueTO {
	
	public String datePaiement;
	public String identifiantPaiement;
	public BigDecimal montantVerse;
	public String naturePrestation;


	public String getDatePaiement() {
		return datePaiement;
	}

	public void setDatePaiement(String datePaiement) {
		this.datePaiement = datePaiement;
	}

	public String getIdentifiantPaiement() {
		return identifiantPaiement;
	}

	public void setIdentifiantPaiement(String identifiantPaiement) {
		this.identifiantPaiement = identifiantPaiement;
	}

	public BigDecimal getMontantVerse() {
		return montantVerse;
	}

	public void setMontantVerse(BigDecimal montantVerse) {
		this.montantVerse = montantVerse;
	}

	public String getNaturePrestation() {
		return naturePrestation;
	}

	public void setNaturePrestation(String naturePrestation) {
		this.naturePrestation = naturePrestation;
	}

	/**
	 * Parses both datePaiement values with Long.parseLong and returns -1 when this one is larger,
	 * +1 when smaller, 0 when equal, so sorting puts larger values first; for example "200"
	 * against "150" gives -1, and "0100" against "100" gives 0. A null or non-numeric date throws
	 * NumberFormatException.
	 */
	public int compareTo(PaiementTO autrePaiement){
		int resultat = 0;
		if(Long.parseLong(this.getDatePaiement()) < Long.parseLong(autrePaiement.getDatePaiement())){
			resultat = +1;
		}
		if(Long.parseLong(this.getDatePaiement()) > Long.parseLong(autrePaiement.getDatePaiement())){
			resultat = -1;
		}
		if(Long.parseLong(this.getDatePaiement()) == Long.parseLong(autrePaiement.getDatePaiement())){
			resultat = 0;
		}
		return resultat;
	}
}
