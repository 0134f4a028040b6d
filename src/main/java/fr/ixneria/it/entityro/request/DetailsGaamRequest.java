package fr.ixneria.it.entityro.request;

import java.util.List;

/**
 * Objet portant les données de la requête PGM : Détails d'un organisme GAAM.
 */
public class DetailsGaamRequest extends BaseRequest {

	/** La liste de identifiants des organismes GAAM. */
	private List<String> listeIdentifiants;

	/**
	 * @return the listeIdentifiants
	 */
	public List<String> getListeIdentifiants() {
		// The list may be null if it was never set.
		return this.listeIdentifiants;
	}

	/**
	 * @param pListeIdentifiants
	 *            the listeIdentifiants to set
	 */
	public void setListeIdentifiants(final List<String> pListeIdentifiants) {
		// The list is stored by reference, so later changes by the caller are seen by this
		// request.
		this.listeIdentifiants = pListeIdentifiants;
	}
}
