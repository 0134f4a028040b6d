package fr.ixneria.it.TO;

/**
 * Informations relatives à un bénéficiaire.
 */
public class BeneficiaireTO implements Comparable<BeneficiaireTO> {

	/** Les informations de mutuelle. */
	public MutuelleInfosTO infosMutuelle;

	/**
	 * Informations concernant la mutuelle du bénéficiaire.
	 */
	public String infoMutuelle;

	/** Indicateur Ouverture de droits. */
	public String droitAcs;

	/** la date de naissance du bénéficiaire. */
	public DateNaissance dateNaissance;

	/** le NIR du bénéficiaire. */
	public String nirBenef;

	/** le nom d'usage du bénéficiaire. */
	public String nomBenefUsage;

	/** le nom patronymique du bénéficiaire. */
	public String nomBenefPat;

	/** prénom du bénéficiaire. */
	public String prenomBenef;

	/** la qualité. */
	public String qualite;

	/** le rang. */
	public Integer rang;

	/**
	 * true si le bénéficiaire a moins de 16 ans.
	 */
	public boolean moinsSeizeAns;

	/**
	 * Le statut du médecin.
	 */
	public String statutMedecin;

	/**
	 * Le constructeur par défaut.
	 */
	public BeneficiaireTO() {
		// rang and other reference fields start null; moinsSeizeAns starts false.
		super();
	}

	/**
	 * @return the infosMutuelle
	 */
	public MutuelleInfosTO getInfosMutuelle() {
		return infosMutuelle;
	}

	/**
	 * @param infosMutuelle
	 *            the infosMutuelle to set
	 */
	public void setInfosMutuelle(final MutuelleInfosTO infosMutuelle) {
		this.infosMutuelle = infosMutuelle;
	}

	/**
	 * @return the dateNaissance
	 */
	public DateNaissance getDateNaissance() {
		return dateNaissance;
	}

	/**
	 * @param dateNaissance
	 *            the dateNaissance to set
	 */
	public void setDateNaissance(final DateNaissance dateNaissance) {
		this.dateNaissance = dateNaissance;
	}

	/**
	 * @return the nirBenef
	 */
	public String getNirBenef() {
		return nirBenef;
	}

	/**
	 * @param nirBenef
	 *            the nirBenef to set
	 */
	public void setNirBenef(final String nirBenef) {
		this.nirBenef = nirBenef;
	}

	/**
	 * @return the nomBenefUsage
	 */
	public String getNomBenefUsage() {
		return nomBenefUsage;
	}

	/**
	 * @param nomBenefUsage
	 *            the nomBenefUsage to set
	 */
	public void setNomBenefUsage(final String nomBenefUsage) {
		this.nomBenefUsage = nomBenefUsage;
	}

	/**
	 * @return the nomBenefPat
	 */
	public String getNomBenefPat() {
		return nomBenefPat;
	}

	/**
	 * @param nomBenefPat
	 *            the nomBenefPat to set
	 */
	public void setNomBenefPat(final String nomBenefPat) {
		this.nomBenefPat = nomBenefPat;
	}

	/**
	 * @return the prenomBenef
	 */
	public String getPrenomBenef() {
		return prenomBenef;
	}

	/**
	 * @param prenomBenef
	 *            the prenomBenef to set
	 */
	public void setPrenomBenef(final String prenomBenef) {
		this.prenomBenef = prenomBenef;
	}

	/**
	 * @return the qualite
	 */
	public String getQualite() {
		return qualite;
	}

	/**
	 * @param qualite
	 *            the qualite to set
	 */
	public void setQualite(final String qualite) {
		this.qualite = qualite;
	}

	/**
	 * @return the rang
	 */
	public Integer getRang() {
		return rang;
	}

	/**
	 * @param rang
	 *            the rang to set
	 */
	public void setRang(final Integer rang) {
		// Integer, so an unknown rang stays null.
		this.rang = rang;
	}

	/**
	 * @return indicateur si bénéficiaire a moins de seize ans
	 */
	public boolean isMoinsSeizeAns() {
		return moinsSeizeAns;
	}

	/**
	 * @param pMoinsSeizeAns
	 *            the moinsSeizeAns to set
	 */
	public void setMoinsSeizeAns(final boolean pMoinsSeizeAns) {
		// Set by the caller; this class does not compute it from dateNaissance.
		this.moinsSeizeAns = pMoinsSeizeAns;
	}

	/**
	 * @return statutMedecin the statutMedecin to get
	 */
	public String getStatutMedecin() {
		return statutMedecin;
	}

	/**
	 * @param statutMedecin
	 *            the statutMedecin to set
	 */
	public void setStatutMedecin(final String statutMedecin) {
		this.statutMedecin = statutMedecin;
	}

	/**
	 * @return the infoMutuelle
	 */
	public String getInfoMutuelle() {
		return infoMutuelle;
	}

	/**
	 * @param infoMutuelle
	 *            the infoMutuelle to set
	 */
	public void setInfoMutuelle(final String infoMutuelle) {
		this.infoMutuelle = infoMutuelle;
	}

	/**
	 * @return the droitAcs
	 */
	public String getDroitAcs() {
		return droitAcs;
	}

	/**
	 * @param droitAcs
	 *            the droitAcs to set
	 */
	public void setDroitAcs(final String droitAcs) {
		this.droitAcs = droitAcs;
	}

	/**
	 * Compare les bénéficiaires selon leur date de naissance lue comme un entier.
	 */
	@Override
	public int compareTo(final BeneficiaireTO autreBeneficiaire) {
		// Ordering assumes each DateNaissance string parses as an int; a date laid out year first,
		// such as 20010315 against 19991231, then sorts chronologically.
		int resultat = 0;
		// A null dateNaissance on either side throws NullPointerException, and a non-numeric or
		// empty string throws NumberFormatException.
		if (Integer.parseInt(this.getDateNaissance().getDateNaissance()) > Integer.parseInt(autreBeneficiaire
				.getDateNaissance().getDateNaissance())) {
			resultat = 1;
		}
		if (Integer.parseInt(this.getDateNaissance().getDateNaissance()) < Integer.parseInt(autreBeneficiaire
				.getDateNaissance().getDateNaissance())) {
			resultat = -1;
		}
		// This last test always agrees with the default 0, so equal dates keep resultat at 0.
		if (Integer.parseInt(this.getDateNaissance().getDateNaissance()) == Integer.parseInt(autreBeneficiaire
				.getDateNaissance().getDateNaissance())) {
			resultat = 0;
		}
		return resultat;
	}

}
