/*
 * Describes one card and its holder: two invalidation flags, the date and int type of an
 * invalidation request, the card number, the nir string, names, birth date and an int rank, all
 * public fields with plain accessors. Primitive fields default to false or 0 and object fields to
 * null, so for the primitive fields an unfilled instance cannot be told apart from one explicitly
 * set to those values.
 */
package fr.ixneria.it.TO;

import java.util.Calendar;

public class StatutCarteTO extends GeneriqueTO 
{
    /**
     * The two flags are independent; nothing here stops both being true or both false.
     */
    public boolean  invalidableFromVitale;
    public boolean  invalidableFromCompte;
	public Calendar demandeInvalidationDate;
	/**
	 * Plain int with no declared constants, so the meaning of each value is set by the code that
	 * fills it; 0 when unset.
	 */
	public int      demandeInvalidationType;
    public String   numeroCarte;
	public String   nir;
	public String   nomUsage;
	public String   nomPatronymique;
	public String   prenom;
	public DateNaissance  dateNaissance;
	/**
	 * Primitive int, 0 when unset; read through getmRang and setmRang, while the other fields have
	 * no m prefix.
	 */
	public int      mRang;

	
	
	
	public boolean isInvalidableFromVitale() {
		return invalidableFromVitale;
	}

	public void setInvalidableFromVitale(boolean invalidableFromVitale) {
		this.invalidableFromVitale = invalidableFromVitale;
	}

	public boolean isInvalidableFromCompte() {
		return invalidableFromCompte;
	}

	public void setInvalidableFromCompte(boolean invalidableFromCompte) {
		this.invalidableFromCompte = invalidableFromCompte;
	}

	public Calendar getDemandeInvalidationDate() {
		return demandeInvalidationDate;
	}

	public void setDemandeInvalidationDate(Calendar demandeInvalidationDate) {
		this.demandeInvalidationDate = demandeInvalidationDate;
	}

	public int getDemandeInvalidationType() {
		return demandeInvalidationType;
	}

	public void setDemandeInvalidationType(int demandeInvalidationType) {
		this.demandeInvalidationType = demandeInvalidationType;
	}

	public String getNumeroCarte() {
		return numeroCarte;
	}

	public void setNumeroCarte(String numeroCarte) {
		this.numeroCarte = numeroCarte;
	}

	public String getNir() {
		return nir;
	}

	public void setNir(String nir) {
		this.nir = nir;
	}

	public String getNomUsage() {
		return nomUsage;
	}

	public void setNomUsage(String nomUsage) {
		this.nomUsage = nomUsage;
	}

	public String getNomPatronymique() {
		return nomPatronymique;
	}

	public void setNomPatronymique(String nomPatronymique) {
		this.nomPatronymique = nomPatronymique;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public DateNaissance getDateNaissance() {
		return dateNaissance;
	}

	public void setDateNaissance(DateNaissance dateNaissance) {
		this.dateNaissance = dateNaissance;
	}

	public int getmRang() {
		return mRang;
	}

	public void setmRang(int mRang) {
		this.mRang = mRang;
	}	


}
