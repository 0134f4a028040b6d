/*
 * Mutable holder, built on GeneriqueTO, for one beneficiary's birth date, first name and rank, a
 * start and end date as two strings, a list of beneficiaries, and two Integer values for a start
 * position and a maximum count. No field is checked or cross-validated, so a dateFin before
 * dateDebut or a null list is stored as given.
 */
package fr.ixneria.it.TO;

import java.util.List;

/**
 * Critere de recherche des paiements 
 *
 */
public class PaiementCritereTO extends GeneriqueTO { 
	
	private DateNaissance beneficiaireDateNaissance;
	
	private String beneficiairePrenom;
	
	private Integer beneficiaireRang;
	
	/**
	 * Dates are plain strings here, so their format is whatever caller and consumer agree on;
	 * nothing in this class parses them.
	 */
	private String dateDebut;
	
	private String dateFin;
	
	private List<BeneficiaireTO> listeBeneficiaires;
	
	/**
	 * Boxed Integers: null means unset, and unboxing them to int while null throws
	 * NullPointerException.
	 */
	private Integer nbMaxElements; 
	
	private Integer numStartElement;
	
	
	
	public DateNaissance getBeneficiaireDateNaissance() {
		return beneficiaireDateNaissance;
	}

	public void setBeneficiaireDateNaissance(DateNaissance beneficiaireDateNaissance) {
		this.beneficiaireDateNaissance = beneficiaireDateNaissance;
	}

	public String getBeneficiairePrenom() {
		return beneficiairePrenom;
	}

	public void setBeneficiairePrenom(String beneficiairePrenom) {
		this.beneficiairePrenom = beneficiairePrenom;
	}

	public Integer getBeneficiaireRang() {
		return beneficiaireRang;
	}

	public void setBeneficiaireRang(Integer beneficiaireRang) {
		this.beneficiaireRang = beneficiaireRang;
	}

	public String getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(String dateDebut) {
		this.dateDebut = dateDebut;
	}

	public String getDateFin() {
		return dateFin;
	}

	public void setDateFin(String dateFin) {
		this.dateFin = dateFin;
	}

	public List<BeneficiaireTO> getListeBeneficiaires() {
		return listeBeneficiaires;
	}

	public void setListeBeneficiaires(List<BeneficiaireTO> listeBeneficiaires) {
		this.listeBeneficiaires = listeBeneficiaires;
	}

	public Integer getNbMaxElements() {
		return nbMaxElements;
	}

	public void setNbMaxElements(Integer nbMaxElements) {
		this.nbMaxElements = nbMaxElements;
	}

	public Integer getNumStartElement() {
		return numStartElement;
	}

	public void setNumStartElement(Integer numStartElement) {
		this.numStartElement = numStartElement;
	}
}
