package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;

/**
 * Demande des informations sur le médecin traitant.
 */
public class MedecinTraitantRequest {

	/** Identification. */
	private IdentificationTO identification;
	
	/**Canal.*/
	private String canal;
	
	/**
	 * Le constructeur par défaut.
	 */
	public MedecinTraitantRequest() {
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
