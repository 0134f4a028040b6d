package fr.ixneria.it.RO;

import fr.ixneria.it.TO.CodeLibelleTO;
import fr.ixneria.it.TO.IdentificationTO;

/**
 * Requête d'interrogation de la validité de la question (date limite non
 * dépassée).
 * 
 */
public class ValiditeQestionRequest {
	/** Identification de l'utilisateur. */
	private IdentificationTO identification;
	/** La question à vérifier de validité. */
	private CodeLibelleTO infos;
	/** Code canal de l'utilisateur. */
	private String canal;

	/** Le constructeur par défaut. */
	public ValiditeQestionRequest() {
		// All three fields stay null until the setters run.
		super();
	}

	/**
	 * @return the canal
	 */
	public String getCanal() {
		return canal;
	}

	/**
	 * @param canal
	 *            the canal to set
	 */
	public void setCanal(final String canal) {
		this.canal = canal;
	}

	/**
	 * @return the identification
	 */
	public IdentificationTO getIdentification() {
		return identification;
	}

	/**
	 * @param identification
	 *            the identification to set
	 */
	public void setIdentification(final IdentificationTO identification) {
		this.identification = identification;
	}

	/**
	 * @return the infos
	 */
	public CodeLibelleTO getInfos() {
		// The question to check is carried as a CodeLibelleTO.
		return infos;
	}

	/**
	 * @param infos
	 *            the infos to set
	 */
	public void setInfos(final CodeLibelleTO infos) {
		// Stores the reference as given; no null check.
		this.infos = infos;
	}
}
