package fr.ixneria.it.TO;

public class DemandeCodeResultTO {

	/** Les informations données au retour. */
	public String retour;
	
	/**
	 * Le constructeur par défaut.
	 */
	public DemandeCodeResultTO() {
		// retour stays null until set.
		super();
	}

	/**
	 * @return the retour
	 */
	public String getRetour() {
		return retour;
	}

	/**
	 * @param pRetour the retour to set
	 */
	public void setRetour(final String pRetour) {
		this.retour = pRetour;
	}
	
}
