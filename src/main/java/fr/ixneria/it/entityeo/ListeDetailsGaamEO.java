package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.DetailsGaamTO;

import java.util.List;

/**
 * Bean de la trame de réponse de la liste des details d'un organisme GAAM.
 */
public class ListeDetailsGaamEO {

	/** La liste des détails GAAM. */
	private List<DetailsGaamTO> liste;

	/**
	 * @return liste
	 */
	public List<DetailsGaamTO> getListe() {
		// The list may be null if it was never set.
		return this.liste;
	}

	/**
	 * @param pListe
	 *            le liste à définir
	 */
	public void setListe(List<DetailsGaamTO> pListe) {
		// The list is stored by reference, not copied.
		this.liste = pListe;
	}
}
