/*
 * Extends the identification data with a person's civil-status and contact details: names, title,
 * postal address, e-mail, phones, fund, beneficiaries, and supplementary-insurance and ACS
 * information. Every field is a public reference or flag with a matching getter and setter, so
 * values can be set either way, and no check or conversion happens between them.
 */
package fr.ixneria.it.TO;

public class EtatCivilTO extends IdentificationTO {
	/**
	 * Primitive boolean, so unless set it reads as false.
	 */
	public boolean adresseNPAI;

	/**
	 * Beneficiaries are kept as the caller's array and returned as is; null means none were
	 * supplied.
	 */
	public BeneficiaireTO[] beneficiaires;
	public CaisseTO caisse;
	public CourrielTO courriel;
	public String dateAcceptCondUtil;
	public String adressePostale;
	public String nomPatronymique;
	public String nomUsuel;
	public String prenom;
	public String qualite;
	/**
	 * Two phone forms coexist: telephone is a plain string, while telephonePortable and
	 * telephoneFixe are TelephoneTO objects; setting one does not update the others.
	 */
	public String telephone;
	/**
	 * droitAcs and infoMutuelle are plain strings that this class ties to no enum, so any text is
	 * stored.
	 */
	public String droitAcs;
	public String infoMutuelle;
	public TelephoneTO telephonePortable;
	public TelephoneTO telephoneFixe;
	/**
	 * infoMutuelle (a string) and infosMutuelle (a MutuelleInfosTO) are separate fields that are
	 * never synchronised.
	 */
	public MutuelleInfosTO	infosMutuelle;
	
	public EtatCivilTO() {
		super();
	}


	
	public MutuelleInfosTO getInfosMutuelle() {
		return infosMutuelle;
	}



	public void setInfosMutuelle(MutuelleInfosTO infosMutuelle) {
		this.infosMutuelle = infosMutuelle;
	}



	public TelephoneTO getTelephoneFixe() {
		return telephoneFixe;
	}



	public void setTelephoneFixe(TelephoneTO telephoneFixe) {
		this.telephoneFixe = telephoneFixe;
	}



	public TelephoneTO getTelephonePortable() {
		return telephonePortable;
	}



	public void setTelephonePortable(TelephoneTO telephonePortable) {
		this.telephonePortable = telephonePortable;
	}



	public boolean isAdresseNPAI() {
		return adresseNPAI;
	}

	public void setAdresseNPAI(boolean adresseNPAI) {
		this.adresseNPAI = adresseNPAI;
	}

	public BeneficiaireTO[] getBeneficiaires() {
		return beneficiaires;
	}

	public void setBeneficiaires(BeneficiaireTO[] beneficiaires) {
		this.beneficiaires = beneficiaires;
	}

	public CaisseTO getCaisse() {
		return caisse;
	}

	public void setCaisse(CaisseTO caisse) {
		this.caisse = caisse;
	}

	public CourrielTO getCourriel() {
		return courriel;
	}

	public void setCourriel(CourrielTO courriel) {
		this.courriel = courriel;
	}

	public String getDateAcceptCondUtil() {
		return dateAcceptCondUtil;
	}

	public void setDateAcceptCondUtil(String dateAcceptCondUtil) {
		this.dateAcceptCondUtil = dateAcceptCondUtil;
	}

	public String getAdressePostale() {
		return adressePostale;
	}

	public void setAdressePostale(String adressePostale) {
		this.adressePostale = adressePostale;
	}

	public String getNomPatronymique() {
		return nomPatronymique;
	}

	public void setNomPatronymique(String nomPatronymique) {
		this.nomPatronymique = nomPatronymique;
	}

	public String getNomUsuel() {
		return nomUsuel;
	}

	public void setNomUsuel(String nomUsuel) {
		this.nomUsuel = nomUsuel;
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public String getQualite() {
		return qualite;
	}

	public void setQualite(String qualite) {
		this.qualite = qualite;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	
	

	public String getDroitAcs() {
		return droitAcs;
	}

	/**
	 * The parameter spells ACS in capitals but still assigns the droitAcs field.
	 */
	public void setDroitAcs(String droitACS) {
		this.droitAcs = droitACS;
	}
	
	

	public String getInfoMutuelle() {
		return infoMutuelle;
	}

	public void setInfoMutuelle(String infoMutuelle) {
		this.infoMutuelle = infoMutuelle;
	}

}
