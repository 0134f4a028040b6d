package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;

/**
 * Demande du détail de paiements.
 */
public class DetailPaiementRequest {
	/** Identification. */
	private IdentificationTO identification;
	
	/** les identifiants des paiements demandés. */
	private String[] idPaiements;
	
	/**Canal.*/
	private String canal;
	
	/**
	 * Le constructeur par défaut.
	 */
	public DetailPaiementRequest() {
		// Leaves idPaiements null until setIdPaiement is called.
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
		this.identification = pIdentification;
	}

	/**
	 * @return the idPaiement
	 */
	public String[] getIdPaiement() {
		// Returns the stored array itself, so a caller editing it changes this request.
		return idPaiements;
	}
	
	/**
	 * @param idPaiement the idPaiement to set
	 */
	public void setIdPaiement(final String[] idPaiement) {
		// Keeps the caller's array reference; null or empty arrays are stored unchanged.
		this.idPaiements = idPaiement;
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
