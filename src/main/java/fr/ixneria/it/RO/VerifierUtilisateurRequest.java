package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;

/**
 * Same shape as VerifierConnectionRequest minus the password.
 */
public class VerifierUtilisateurRequest {

	private String canal;
	
	private IdentificationTO identification;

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
	 * @param pCanal the canal to set
	 */
	public void setCanal(final String pCanal) {
		this.canal = pCanal;
	}

	/**
	 * @param pIdentification the identification to set
	 */
	public void setIdentification(final IdentificationTO pIdentification) {
		// Stores the reference as given; no null check.
		this.identification = pIdentification;
	}

}
