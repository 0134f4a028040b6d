package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Bean des horaires d'un organisme GAAM.
 */
public class HoraireGaamTO implements Serializable {

	/** Version de la classe. */
	private static final long serialVersionUID = 1L;

	/** Champ : jour. **/
	private String jour;

	/** Champ : listeCreneau. **/
	private String[] listeCreneau;

	/**
	 * @return the jour
	 */
	public String getJour() {
		// jour is an unparsed String.
		return this.jour;
	}

	/**
	 * @param pJour
	 *            the jour to set
	 */
	public void setJour(final String pJour) {
		this.jour = pJour;
	}

	/**
	 * @return the listeCreneau
	 */
	public String[] getListeCreneau() {
		// The array itself is returned, so changes made by the caller also change this bean.
		return this.listeCreneau;
	}

	/**
	 * @param pListeCreneau
	 *            the listeCreneau to set
	 */
	public void setListeCreneau(final String[] pListeCreneau) {
		// The caller's array is stored as is, without a copy.
		this.listeCreneau = pListeCreneau;
	}
}
