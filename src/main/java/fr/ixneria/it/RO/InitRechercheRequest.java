package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;

/**
 * Demande d'initialisation de la recherche.
 */
public class InitRechercheRequest {
	/** Identification de l'assuré. */
	private IdentificationTO identification;
	/** Canal. */
	private String canal;
	
	/**
	 * Le constructeur par défaut.
	 */
	public InitRechercheRequest() {
		// Identification and canal stay null until set.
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
