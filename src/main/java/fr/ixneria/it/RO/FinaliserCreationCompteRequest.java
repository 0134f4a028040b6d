package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;
import fr.ixneria.it.TO.InfosCreationCompteTO;

/**
 * Requête de validation de la création de compte.
 * 
 */
public class FinaliserCreationCompteRequest {

	/**
	 * Canal de rattachement.
	 */
	private String canal;

	/**
	 * Assuré.
	 */
	private IdentificationTO identification;

	/**
	 * Les informations de la création de compte.
	 */
	private InfosCreationCompteTO infosCreationCompte;

	/**
	 * Le constructeur par défaut.
	 */
	public FinaliserCreationCompteRequest() {
		// Leaves canal, identification and infosCreationCompte null until the setters run.
		super();
	}

	/**
	 * @return canal
	 */
	public final String getCanal() {
		return canal;
	}

	/**
	 * @return identification
	 */
	public final IdentificationTO getIdentification() {
		return identification;
	}

	/**
	 * @return infosCreationCompte
	 */
	public InfosCreationCompteTO getInfosCreationCompte() {
		// Not final, unlike the canal and identification getters, so a subclass may override it.
		return infosCreationCompte;
	}

	/**
	 * @param pCanal
	 *            canal
	 */
	public final void setCanal(final String pCanal) {
		this.canal = pCanal;
	}

	/**
	 * @param pIdentification
	 *            identification
	 */
	public final void setIdentification(final IdentificationTO pIdentification) {
		this.identification = pIdentification;
	}

	/**
	 * @param pInfosCreationCompte
	 *            infos de la création de compte
	 */
	public void setInfosCreationCompte(final InfosCreationCompteTO pInfosCreationCompte) {
		// Stores the given reference; later changes to that object are seen through this request.
		this.infosCreationCompte = pInfosCreationCompte;
	}

}
