package fr.ixneria.it.TO;

import java.util.Date;

/**
 * Informations de création de compte d'un utilisateur.
 * 
 */
public class AssureTO extends GeneriqueTO {

	/** L'acceptation des CGU. */
	public Integer accordCondition;
	/** L'identifiant de l'asuré. */
	public String assureId;
	/** Le blocage. */
	public Integer blocage;
	/** la date du blocage. */
	public Date dateBlocage;
	/** La date de création du compte. */
	public Date dateCreation;
	/** La date de naisance. */
	public DateNaissance dateDeNaissance;
	/** La date de désactivation du compte. */
	public Date dateDesactivation;
	/** La date du jour. */
	public String dateDuJour;
	/** La date de modification du mot de passe. */
	public Date dateModifMdp;
	/** La demande de réenvoi d'email de vérification. */
	public Integer demandeEmail;
	/** Les informations d'identification de l'assuré. */
	public IdentificationTO identificationTO;
	/** Le mot de passe. */
	public String motDePasse;
	/** Le nombre de tentatives de connexion en cours. */
	public Integer nbTentativesCnx;
	/** Le nom de l'assuré. */
	public String nomAssure;
	/** L'origine de la demande de compte. */
	public String origineDemande;
	/** Le prénom de l'assuré. */
	public String prenomAssure;
	/** Indiquer si la création du compte est complète. */
	public Integer procEnregComplet;
	/** La question secréte. */
	public String questionSecrete;
	/** Indicateur de réinitialisation du mot de passe. */
	public Integer reinitMdp;
	/** La réponse à la question secréte. */

	public String reponseSecrete;
	/** Le statut de l'assuré. */
	public String statut;

	/**
	 * Le constructeur par défaut.
	 */
	public AssureTO() {
		// Fields are public and also reachable directly, bypassing these accessors.
		super();
	}

	/**
	 * @return the nomAssure
	 */
	public String getNomAssure() {
		return nomAssure;
	}

	/**
	 * @param nomAssure
	 *            the nomAssure to set
	 */
	public void setNomAssure(final String nomAssure) {
		this.nomAssure = nomAssure;
	}

	/**
	 * @return the prenomAssure
	 */
	public String getPrenomAssure() {
		return prenomAssure;
	}

	/**
	 * @param prenomAssure
	 *            the prenomAssure to set
	 */
	public void setPrenomAssure(final String prenomAssure) {
		this.prenomAssure = prenomAssure;
	}

	/**
	 * @return the dateDeNaissance
	 */
	public DateNaissance getDateDeNaissance() {
		return dateDeNaissance;
	}

	/**
	 * @param dateDeNaissance
	 *            the dateDeNaissance to set
	 */
	public void setDateDeNaissance(final DateNaissance dateDeNaissance) {
		this.dateDeNaissance = dateDeNaissance;
	}

	/**
	 * @return the dateDuJour
	 */
	public String getDateDuJour() {
		return dateDuJour;
	}

	/**
	 * @param dateDuJour
	 *            la dateDuJour à affecter
	 */
	public void setDateDuJour(final String dateDuJour) {
		// The date of the day is held as a String here, while the other dates use Date.
		this.dateDuJour = dateDuJour;
	}

	/**
	 * @return the identificationTO
	 */
	public IdentificationTO getIdentificationTO() {
		return identificationTO;
	}

	/**
	 * @param identificationTO
	 *            the identificationTO to set
	 */
	public void setIdentificationTO(final IdentificationTO identificationTO) {
		this.identificationTO = identificationTO;
	}

	/**
	 * @return the assureId
	 */
	public String getAssureId() {
		return assureId;
	}

	/**
	 * @param assureId
	 *            the assureId to set
	 */
	public void setAssureId(final String assureId) {
		this.assureId = assureId;
	}

	/**
	 * @return the questionSecrete
	 */
	public String getQuestionSecrete() {
		return questionSecrete;
	}

	/**
	 * @param questionSecrete
	 *            the questionSecrete to set
	 */
	public void setQuestionSecrete(final String questionSecrete) {
		this.questionSecrete = questionSecrete;
	}

	/**
	 * @return the reponseSecrete
	 */
	public String getReponseSecrete() {
		return reponseSecrete;
	}

	/**
	 * @param reponseSecrete
	 *            the reponseSecrete to set
	 */
	public void setReponseSecrete(final String reponseSecrete) {
		// Stored exactly as given, with no transformation in this class.
		this.reponseSecrete = reponseSecrete;
	}

	/**
	 * @return the nbTentativesCnx
	 */
	public Integer getNbTentativesCnx() {
		return nbTentativesCnx;
	}

	/**
	 * @param nbTentativesCnx
	 *            the nbTentativesCnx to set
	 */
	public void setNbTentativesCnx(final Integer nbTentativesCnx) {
		// Integer, so null means unset, which differs from zero attempts.
		this.nbTentativesCnx = nbTentativesCnx;
	}

	/**
	 * @return the statut
	 */
	public String getStatut() {
		return statut;
	}

	/**
	 * @param statut
	 *            the statut to set
	 */
	public void setStatut(final String statut) {
		this.statut = statut;
	}

	/**
	 * @return the dateModifMdp
	 */
	public Date getDateModifMdp() {
		return dateModifMdp;
	}

	/**
	 * @param dateModif
	 *            the dateModifMdp to set
	 */
	public void setDateModifMdp(final Date dateModif) {
		// The parameter is named dateModif but sets dateModifMdp.
		this.dateModifMdp = dateModif;
	}

	/**
	 * @return the demandeEmail
	 */
	public Integer getDemandeEmail() {
		return demandeEmail;
	}

	/**
	 * @param demandeEmail
	 *            the demandeEmail to set
	 */
	public void setDemandeEmail(final Integer demandeEmail) {
		this.demandeEmail = demandeEmail;
	}

	/**
	 * @return the dateCreation
	 */
	public Date getDateCreation() {
		return dateCreation;
	}

	/**
	 * @param dateCreation
	 *            the dateCreation to set
	 */
	public void setDateCreation(final Date dateCreation) {
		this.dateCreation = dateCreation;
	}

	/**
	 * @return the reinitMdp
	 */
	public Integer getReinitMdp() {
		return reinitMdp;
	}

	/**
	 * @param reinitMdp
	 *            the reinitMdp to set
	 */
	public void setReinitMdp(Integer reinitMdp) {
		// Integer indicator; null is distinct from any set value and is accepted.
		this.reinitMdp = reinitMdp;
	}

	/**
	 * @return the procEnregComplet
	 */
	public Integer getProcEnregComplet() {
		return procEnregComplet;
	}

	/**
	 * @param procEnregComplet
	 *            the procEnregComplet to set
	 */
	public void setProcEnregComplet(Integer procEnregComplet) {
		// Integer flag rather than boolean, so null, 0 and other values can all occur.
		this.procEnregComplet = procEnregComplet;
	}

	/**
	 * @return the accordCondition
	 */
	public Integer getAccordCondition() {
		return accordCondition;
	}

	/**
	 * @param accordCondition
	 *            the accordCondition to set
	 */
	public void setAccordCondition(Integer accordCondition) {
		// Integer, so an unset acceptance stays null rather than false.
		this.accordCondition = accordCondition;
	}

	/**
	 * @return the dateBlocage
	 */
	public Date getDateBlocage() {
		return dateBlocage;
	}

	/**
	 * @param dateBlocage
	 *            the dateBlocage to set
	 */
	public void setDateBlocage(final Date dateBlocage) {
		this.dateBlocage = dateBlocage;
	}

	/**
	 * @return the blocage
	 */
	public Integer getBlocage() {
		return blocage;
	}

	/**
	 * @param blocage
	 *            the blocage to set
	 */
	public void setBlocage(final Integer blocage) {
		// Integer; no range check on the stored value.
		this.blocage = blocage;
	}

	/**
	 * @return the dateDesactivation
	 */
	public Date getDateDesactivation() {
		return dateDesactivation;
	}

	/**
	 * @param dateDesactivation
	 *            the dateDesactivation to set
	 */
	public void setDateDesactivation(final Date dateDesactivation) {
		this.dateDesactivation = dateDesactivation;
	}

	/**
	 * @return the motDePasse
	 */
	public String getMotDePasse() {
		return motDePasse;
	}

	/**
	 * @param motdepasse
	 *            the motDePasse to set
	 */
	public void setMotDePasse(String motdepasse) {
		// Stores the password string as given, with no transformation.
		this.motDePasse = motdepasse;
	}
	
	/**
	 * @return the origineDemande
	 */
	public String getOrigineDemande() {
		return origineDemande;
	}
	
	/**
	 * @param origineDemande the origineDemande to set
	 */
	public void setOrigineDemande(final String origineDemande) {
		// No validation of the origin value.
		this.origineDemande = origineDemande;
	}

}
