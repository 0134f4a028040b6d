package fr.ixneria.it.TO;

import java.util.List;

/**
 * Objet pour le stockage d'une liste d'assurés.
 *
 */
public class AssuresTO extends GeneriqueTO {

	/** Le code et libellé. */
	public CodeLibelleTO mCodeLibelle;

	/** La liste des assurés. */
	public List<AssureTO> mListeAssures;

	/**
	 * Le constructeur par défaut.
	 */
	public AssuresTO() {
		// Both fields stay null until set.
		super();
	}

	/**
	 * @return the mListeAssures
	 */
	public List<AssureTO> getmListeAssures() {
		// The lowercase m after get follows the field name mListeAssures; renaming changes the
		// property name seen by callers.
		return mListeAssures;
	}

	/**
	 * @param mListeAssures
	 *            the mListeAssures to set
	 */
	public void setmListeAssures(final List<AssureTO> mListeAssures) {
		// Keeps the caller's list reference; null is accepted.
		this.mListeAssures = mListeAssures;
	}

	/**
	 * @return the mCodeLibelle
	 */
	public CodeLibelleTO getmCodeLibelle() {
		return mCodeLibelle;
	}

	/**
	 * @param mCodeLibelle
	 *            the mCodeLibelle to set
	 */
	public void setmCodeLibelle(final CodeLibelleTO mCodeLibelle) {
		this.mCodeLibelle = mCodeLibelle;
	}

}
