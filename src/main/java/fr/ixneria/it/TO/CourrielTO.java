package fr.ixneria.it.TO;

import java.util.Calendar;

/**
 * Informations concernant l'adresse courriel.
 * 
 */
public class CourrielTO extends GeneriqueTO {
	
	/** L'adresse courriel. */
	public String adresseCourriel;
	
	/** L'adresse courriel actuelle de l'assuré. */
	public String adrCourrielActuel;
	
	/** L'adresse courriel confirmée. */
	public String adrCourrielConfirme;
	
	/** L'autorisation d'envoi courriel. */
	public Boolean autorisationEnvoiCourriel;
	
	/** Indicateur si la vérification de courriel a réussi. */
	public boolean courrielValide;
	
	/** Date limite de validité. */
	public Calendar dateLimiteValidite;
	
	/** Indicateur si la date de dernière validité est dépassée. */
	public boolean dateValidDepasse;
	
	/**
	 * Le constructeur par défaut.
	 */
	public CourrielTO() {
		// Both booleans start false, so an unset TO reads as not valid and not past the deadline.
		super();
	}

	/**
	 * @return the adresseCourriel
	 */
	public String getAdresseCourriel() {
		return adresseCourriel;
	}

	/**
	 * @param adresseCourriel the adresseCourriel to set
	 */
	public void setAdresseCourriel(final String adresseCourriel) {
		this.adresseCourriel = adresseCourriel;
	}

	/**
	 * @return the adrCourrielActuel
	 */
	public String getAdrCourrielActuel() {
		return adrCourrielActuel;
	}

	/**
	 * @param adrCourrielActuel the adrCourrielActuel to set
	 */
	public void setAdrCourrielActuel(final String adrCourrielActuel) {
		this.adrCourrielActuel = adrCourrielActuel;
	}

	/**
	 * @return the adrCourrielConfirme
	 */
	public String getAdrCourrielConfirme() {
		return adrCourrielConfirme;
	}

	/**
	 * @param adrCourrielConfirme the adrCourrielConfirme to set
	 */
	public void setAdrCourrielConfirme(final String adrCourrielConfirme) {
		this.adrCourrielConfirme = adrCourrielConfirme;
	}

	/**
	 * @return the autorisationEnvoiCourriel
	 */
	public Boolean getAutorisationEnvoiCourriel() {
		// Boolean object, so null means unknown, unlike the primitive flags.
		return autorisationEnvoiCourriel;
	}

	/**
	 * @param autorisationEnvoiCourriel the autorisationEnvoiCourriel to set
	 */
	public void setAutorisationEnvoiCourriel(final Boolean autorisationEnvoiCourriel) {
		this.autorisationEnvoiCourriel = autorisationEnvoiCourriel;
	}

	/**
	 * @return the courrielValide
	 */
	public boolean isCourrielValide() {
		return courrielValide;
	}

	/**
	 * @param courrielValide the courrielValide to set
	 */
	public void setCourrielValide(final boolean courrielValide) {
		this.courrielValide = courrielValide;
	}

	/**
	 * @return the dateValidDepasse
	 */
	public boolean isDateValidDepasse() {
		return dateValidDepasse;
	}

	/**
	 * @param dateValidDepasse the dateValidDepasse to set
	 */
	public void setDateValidDepasse(final boolean dateValidDepasse) {
		// Set by the caller; this class does not compare dateLimiteValidite with the current time.
		this.dateValidDepasse = dateValidDepasse;
	}

	/**
	 * @return the dateLimiteValidite
	 */
	public Calendar getDateLimiteValidite() {
		return dateLimiteValidite;
	}

	/**
	 * @param dateLimiteValidite the dateLimiteValidite to set
	 */
	public void setDateLimiteValidite(final Calendar dateLimiteValidite) {
		// Keeps the caller's Calendar reference, a mutable object.
		this.dateLimiteValidite = dateLimiteValidite;
	}
	
}
