package fr.ixneria.it.TO;

/**
 * All fields are public and start null.
 */
public class CaisseTO extends GeneriqueTO {	
	/** Le code de la caisse. */
	public String codeCaisse;
	
	/** Le libelle de la caisse. */
	public String libelleCaisse;
	
	/** Le message de disponibilité via l'ouverture. */
	public String msgDispoOuverture;
	
	/** Le message de disponibilité via l'accueil physique. */
	public String msgDispoAccueil;
	
	/** Le message correspondant à la remarque organisme. */
	public String msgRemarqueOrganisme;
	
	/** Le message correspondant aux indications de joingnabilité. */
	public String msgJoindreCaisse;
	
	/** L'URL de la caisse. */
	public String caisseURL;
	
	/** Le régime de rattachement. */
	public String regimeAttache;
	
	/** L'adresse 1. */
	public String adresse1;
	
	/** L'adresse 2. */
	public String adresse2;
	
	/**
	 * Le constructeur par défaut.
	 */
	public CaisseTO() {
		// Every String field stays null until set.
		super();
	}
	
	/**
	 * @return the adresse1
	 */
	public String getAdresse1() {
		return adresse1;
	}

	/**
	 * @param adresse1 the adresse1 to set
	 */
	public void setAdresse1(final String adresse1) {
		this.adresse1 = adresse1;
	}

	/**
	 * @return the adresse2
	 */
	public String getAdresse2() {
		return adresse2;
	}

	/**
	 * @param adresse2 the adresse2 to set
	 */
	public void setAdresse2(final String adresse2) {
		this.adresse2 = adresse2;
	}

	/**
	 * @return the caisseURL
	 */
	public String getCaisseURL() {
		// Stored as given; nothing here checks the URL format.
		return caisseURL;
	}

	/**
	 * @param caisseURL the caisseURL to set
	 */
	public void setCaisseURL(final String caisseURL) {
		this.caisseURL = caisseURL;
	}

	/**
	 * @return the codeCaisse
	 */
	public String getCodeCaisse() {
		return codeCaisse;
	}

	/**
	 * @param codeCaisse the codeCaisse to set
	 */
	public void setCodeCaisse(final String codeCaisse) {
		this.codeCaisse = codeCaisse;
	}

	/**
	 * @return the libelleCaisse
	 */
	public String getLibelleCaisse() {
		return libelleCaisse;
	}

	/**
	 * @param libelleCaisse the libelleCaisse to set
	 */
	public void setLibelleCaisse(final String libelleCaisse) {
		this.libelleCaisse = libelleCaisse;
	}

	/**
	 * @return the msgDispoAccueil
	 */
	public String getMsgDispoAccueil() {
		return msgDispoAccueil;
	}

	/**
	 * @param msgDispoAccueil the msgDispoAccueil to set
	 */
	public void setMsgDispoAccueil(final String msgDispoAccueil) {
		this.msgDispoAccueil = msgDispoAccueil;
	}

	/**
	 * @return the msgDispoOuverture
	 */
	public String getMsgDispoOuverture() {
		return msgDispoOuverture;
	}

	/**
	 * @param msgDispoOuverture the msgDispoOuverture to set
	 */
	public void setMsgDispoOuverture(final String msgDispoOuverture) {
		this.msgDispoOuverture = msgDispoOuverture;
	}

	/**
	 * @return the msgJoindreCaisse
	 */
	public String getMsgJoindreCaisse() {
		return msgJoindreCaisse;
	}

	/**
	 * @param msgJoindreCaisse the msgJoindreCaisse to set
	 */
	public void setMsgJoindreCaisse(final String msgJoindreCaisse) {
		this.msgJoindreCaisse = msgJoindreCaisse;
	}

	/**
	 * @return the msgRemarqueOrganisme
	 */
	public String getMsgRemarqueOrganisme() {
		return msgRemarqueOrganisme;
	}

	/**
	 * @param msgRemarqueOrganisme the msgRemarqueOrganisme to set
	 */
	public void setMsgRemarqueOrganisme(final String msgRemarqueOrganisme) {
		this.msgRemarqueOrganisme = msgRemarqueOrganisme;
	}

	/**
	 * @return the regimeAttache
	 */
	public String getRegimeAttache() {
		return regimeAttache;
	}

	/**
	 * @param regimeAttache the regimeAttache to set
	 */
	public void setRegimeAttache(final String regimeAttache) {
		this.regimeAttache = regimeAttache;
	}
	
}
