package fr.ixneria.it.RO;

import fr.ixneria.it.TO.DemandeModificationTO;
import fr.ixneria.it.TO.IdentificationTO;

/**
 * Demande de modification d'informations de l'assuré.
 * 
 */
public class ModifieInformationRequest {

	/** Code canal utilisé. */
	private String canal;

	/** Les informations d'identification de l'assuré. */
	private IdentificationTO identification;
	
	/** La demande de modification. */
	private DemandeModificationTO demandeModification;

	/**
	 * retourne le code canal
	 * 
	 * @return code canal
	 */
	public String getCanal() {
		// None of the accessors in this class is final, so subclasses may override any of them.
		return canal;
	}

	/**
	 * retourne l'<code>Identification</code>
	 * 
	 * @return Identification
	 */
	public IdentificationTO getIdentification() {
		return identification;
	}

	/**
	 * Met à jour le code canal.
	 * 
	 * @param pCanal
	 *            code canal
	 */
	public void setCanal(String pCanal) {
		// No validation: null or any string is stored as the code canal.
		this.canal = pCanal;
	}

	/**
	 * Met à jour l'<code>Identification</code>
	 * 
	 * @param pIdentification
	 *            identification
	 */
	public void setIdentification(IdentificationTO pIdentification) {
		this.identification = pIdentification;
	}

	/**
	 * @return the demandeModification
	 */
	public DemandeModificationTO getDemandeModification() {
		return demandeModification;
	}

	/**
	 * @param demandeModification the demandeModification to set
	 */
	public void setDemandeModification(final DemandeModificationTO demandeModification) {
		// Keeps the caller's reference; a null demande is accepted.
		this.demandeModification = demandeModification;
	}
	
}
