package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;
import fr.ixneria.it.TO.PaginationTO;

/**
 * Demande des derniers paiements.
 */
public class DerniersPaiementsRequest {
	/** Identification. */
	private IdentificationTO identification;
	
	/** le nombre de paiements demandé. */
	private int nbPaiements;
	
	/**Canal.*/
	private String canal;
	
	/** Critère de pagination. */
	private PaginationTO pagination;
	
	/**
	 * Le constructeur par défaut.
	 */
	public DerniersPaiementsRequest() {
		// Leaves nbPaiements at 0 and the other fields null until the setters run.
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
	 * @return the nbPaiements
	 */
	public final int getNbPaiements() {
		return nbPaiements;
	}
	
	/**
	 * @param pNbPaiements the nbPaiements to set
	 */
	public final void setNbPaiements(final int pNbPaiements) {
		// No range check: zero or a negative count is stored as given.
		this.nbPaiements = pNbPaiements;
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

	/**
	 * @return the pagination
	 */
	public PaginationTO getPagination() {
		return pagination;
	}

	/**
	 * @param pPagination the pagination to set
	 */
	public void setPagination(final PaginationTO pPagination) {
		// Not final, unlike the other setters here; a null pagination is accepted.
		this.pagination = pPagination;
	}

}
