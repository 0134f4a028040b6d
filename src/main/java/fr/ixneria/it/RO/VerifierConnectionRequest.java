package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;

/**
 * Carries the password in plain form in motDePasse alongside canal and identification.
 */
public class VerifierConnectionRequest {
	
	private String canal;
	
	private IdentificationTO identification;
	
	private String motDePasse;

	/**
	 * @return the canal
	 */
	public String getCanal() {
		return canal;
	}

	/**
	 * @return the identification
	 */
	public IdentificationTO getIdentification() {
		return identification;
	}

	/**
	 * @return the motDePasse
	 */
	public String getMotDePasse() {
		// Returns the stored string unchanged.
		return motDePasse;
	}

	/**
	 * @param pCanal the canal to set
	 */
	public void setCanal(final String pCanal) {
		this.canal = pCanal;
	}

	/**
	 * @param pIdentification the identification to set
	 */
	public void setIdentification(final IdentificationTO pIdentification) {
		this.identification = pIdentification;
	}

	/**
	 * @param pMotDePasse the motDePasse to set
	 */
	public void setMotDePasse(final String pMotDePasse) {
		// Stores the value as given; no null or emptiness check.
		this.motDePasse = pMotDePasse;
	}

	
}
