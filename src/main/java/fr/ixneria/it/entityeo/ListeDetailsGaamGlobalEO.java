package fr.ixneria.it.entityeo;

/**
 * Bean de la trame de réponse de la liste des details d'un organisme GAAM.
 */
public class ListeDetailsGaamGlobalEO  {

	/** La liste des détails GAAM. */
	private ListeDetailsGaamEO listeGaam;

	/**
	 * @return listeGaam
	 */
	public ListeDetailsGaamEO getListeGaam() {
		// This may be null if the response had no listeGaam.
		return this.listeGaam;
	}

	/**
	 * @param pListeGaam
	 *            le pListeGaam à définir
	 */
	public void setListeGaam(final ListeDetailsGaamEO pListeGaam) {
		// The object is stored by reference.
		this.listeGaam = pListeGaam;
	}

}
