package fr.ixneria.it.entityeo;

import fr.ixneria.it.entityto.GaamTO;

import java.util.List;

/**
 * Bean de la trame de réponse de la liste des organismes GAAM.
 */
public class ListeGaamEO {

	/** La liste des GAAM. */
	private List<GaamTO> liste;

	/**
	 * @return liste
	 */
	public List<GaamTO> getListe() {
		// The list may be null if it was never set.
		return this.liste;
	}

	/**
	 * @param pListe
	 *            le liste à définir
	 */
	public void setListe(List<GaamTO> pListe) {
		// The list is stored by reference, not copied.
		this.liste = pListe;
	}
}
