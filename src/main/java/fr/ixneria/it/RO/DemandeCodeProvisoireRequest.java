package fr.ixneria.it.RO;

import fr.ixneria.it.TO.IdentificationTO;
import fr.ixneria.it.TO.InfosDemandeCodeProvisoireTO;

/**
 * Requête de demande de code provisoire.
 * 
 */
public class DemandeCodeProvisoireRequest {

	/**
	 * Canal de rattachement.
	 */
	private String canal;

	/**
	 * Assuré.
	 */
	private IdentificationTO identification;

	/**
	 * Les informations de la demande de code.
	 */
	private InfosDemandeCodeProvisoireTO infosDemandeCodeProvisoire;

	/**
	 * Le constructeur par défaut.
	 */
	public DemandeCodeProvisoireRequest() {
		// Leaves every field null; callers fill canal, identification and
		// infosDemandeCodeProvisoire through the setters before the request is used.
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
	 * @return infosDemandeCodeProvisoire
	 */
	public InfosDemandeCodeProvisoireTO getInfosDemandeCodeProvisoire() {
		// Unlike the canal and identification accessors, this getter is not final, so a subclass
		// may override it.
		return infosDemandeCodeProvisoire;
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
	 * @param pInfosDemandeCodeProvisoire
	 *            infos de la demande de code provisoire
	 */
	public void setInfosDemandeCodeProvisoire(final InfosDemandeCodeProvisoireTO pInfosDemandeCodeProvisoire) {
		// Stores the given reference as is; later changes to that object show through this
		// request.
		this.infosDemandeCodeProvisoire = pInfosDemandeCodeProvisoire;
	}

}
