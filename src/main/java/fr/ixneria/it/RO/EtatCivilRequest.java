package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;

/**
 * Demande des informations d'identité.
 */
public class EtatCivilRequest {

	/**
	 * Identification de l'assuré.
	 */
	private IdentificationTO identification;
	
	/**
	 * Canal.
	 */
	private String canal;
	/**
	 * Constructeur par défaut.
	 */
	public EtatCivilRequest() {
		// Both identification and canal stay null until set.
		super();
	}

	/**
	 * @return the identification
	 */
	public final IdentificationTO getIdentification() {
		return identification;
	}

	/**
	 * @param pIdentification the identification to set
	 */
	public final void setIdentification(final IdentificationTO pIdentification) {
		// Stores the reference as given; no null check.
		this.identification = pIdentification;
	}
	/**
	 * @return the canal
	 */
	public final String getCanal() {
		return canal;
	}

	/**
	 * @param pCanal the canal to set
	 */
	public final void setCanal(final String pCanal) {
		this.canal = pCanal;
	}
}
