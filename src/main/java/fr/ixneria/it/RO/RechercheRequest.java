package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;
import fr.ixneria.it.TO.PaiementCritereTO;

/**
 * Demande de la recherche correspondant à un ensemble de paiements.
 */
public class RechercheRequest {
	/** Canal. */
	private String canal;

	/** Identifiant de l'utilisateur. */
	private IdentificationTO identification;
	
	/** Critère de recherche de paiement. */
	private PaiementCritereTO paiementCritere;

	/**
	 * Constructeur par défaut.
	 */
	public RechercheRequest() {
		// All three fields stay null until the setters run.
		super();
	}

	/**
	 * retourne le canal.
	 * 
	 * @return canal
	 */
	public final String getCanal() {
		return canal;
	}

	/**
	 * retourne l'identifiant de l'utilisateur.
	 * 
	 * @return identification
	 */
	public final IdentificationTO getIdentification() {
		return identification;
	}

	/**
	 * @return paiementCritere
	 */
	public PaiementCritereTO getPaiementCritere() {
		// Not final, unlike the canal and identification getters, so a subclass may override it.
		return paiementCritere;
	}

	/**
	 * affecte le pCanal.
	 * 
	 * @param pCanal
	 *            canal à affecter
	 */
	public final void setCanal(final String pCanal) {
		this.canal = pCanal;
	}

	/**
	 * affecte le pIdentification.
	 * 
	 * @param pIdentification
	 *            identification à affecter
	 */
	public final void setIdentification(final IdentificationTO pIdentification) {
		this.identification = pIdentification;
	}

	/**
	 * @param paiementCritere paiementCritere à affecter
	 */
	public void setPaiementCritere(final PaiementCritereTO paiementCritere) {
		// Keeps the caller's reference; null is accepted.
		this.paiementCritere = paiementCritere;
	}

}
