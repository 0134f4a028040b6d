package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;

/**
 * Demande du document PDF d'un paiement.
 */
public class PaiementPdfRequest {
	/** Identification. */
	private IdentificationTO identification;
	
	/** le numéro d'identifiant du paiement. */
	private String idPaiement;
	
	/** le canal de rattachement. */
	private String canal;
	
	/**
	 * Le constructeur par défaut.
	 */
	public PaiementPdfRequest() {
		// All three fields stay null until the setters run.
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
	public String getIdPaiement() {
		// A single paiement identifiant, whereas DetailPaiementRequest carries an array.
		return idPaiement;
	}
	
	/**
	 * @param pIdPaiement the idPaiement to set
	 */
	public void setIdPaiement(final String pIdPaiement) {
		// Stored as given; null or empty is not rejected.
		this.idPaiement = pIdPaiement;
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
