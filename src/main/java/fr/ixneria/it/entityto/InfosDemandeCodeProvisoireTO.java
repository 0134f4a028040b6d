package fr.ixneria.it.entityto;

import fr.ixneria.it.TO.GeneriqueTO;
import fr.ixneria.it.entityto.pgm1.DateNaissanceTO;

/**
 * TO contenant les informations nécessaires à la demande d'un code provisoire.
 *
 */
public class InfosDemandeCodeProvisoireTO extends GeneriqueTO {

	/** Code postal. */
	private String codePostal;

	/** Date de naissance. */
	private DateNaissanceTO dateNaissance;

	/** Nom. */
	private String nom;

	/** Question secrete. */
	private String questionSecreteCode;

	/** Réponse à la question secrete. */
	private String questionSecreteReponse;

	/** Type de demande. */
	private String typeDemande;

	/**
	 * @return the codePostal
	 */
	public String getCodePostal() {
		// The postal code is a String, so leading zeros are kept.
		return this.codePostal;
	}

	/**
	 * @param pCodePostal the codePostal to set
	 */
	public void setCodePostal(final String pCodePostal) {
		this.codePostal = pCodePostal;
	}

	/**
	 * @return the dateNaissance
	 */
	public DateNaissanceTO getDateNaissance() {
		// The date of birth is a separate TO object rather than a single String.
		return this.dateNaissance;
	}

	/**
	 * @param pDateNaissance the dateNaissance to set
	 */
	public void setDateNaissance(final DateNaissanceTO pDateNaissance) {
		this.dateNaissance = pDateNaissance;
	}

	/**
	 * @return the nom
	 */
	public String getNom() {
		return this.nom;
	}

	/**
	 * @param pNom the nom to set
	 */
	public void setNom(final String pNom) {
		this.nom = pNom;
	}

	/**
	 * @return the questionSecreteCode
	 */
	public String getQuestionSecreteCode() {
		// questionSecreteCode holds the code identifying the secret question; the answer is stored
		// separately in questionSecreteReponse.
		return this.questionSecreteCode;
	}

	/**
	 * @param pQuestionSecreteCode the questionSecreteCode to set
	 */
	public void setQuestionSecreteCode(final String pQuestionSecreteCode) {
		this.questionSecreteCode = pQuestionSecreteCode;
	}

	/**
	 * @return the questionSecreteReponse
	 */
	public String getQuestionSecreteReponse() {
		return this.questionSecreteReponse;
	}

	/**
	 * @param pQuestionSecreteReponse the questionSecreteReponse to set
	 */
	public void setQuestionSecreteReponse(final String pQuestionSecreteReponse) {
		// The answer is stored as given, with no transformation in this class.
		this.questionSecreteReponse = pQuestionSecreteReponse;
	}

	/**
	 * @return the typeDemande
	 */
	public String getTypeDemande() {
		return this.typeDemande;
	}

	/**
	 * @param pTypeDemande the typeDemande to set
	 */
	public void setTypeDemande(final String pTypeDemande) {
		// typeDemande is a free String with no check against a fixed set of values.
		this.typeDemande = pTypeDemande;
	}

}
