/*
 * Mutable holder, built on GeneriqueTO, that carries six values read and written only through
 * plain getters and setters. Each setter stores the value it receives as is, null included, with
 * no validation, trimming or copying, so any checks on these values belong to the code that fills
 * or reads the object.
 */
package fr.ixneria.it.TO;

public class InfosDemandeCodeProvisoireTO extends GeneriqueTO {
	
	private String codePostal;

	private DateNaissance dateNaissance;

	private String nom;
	
	private String questionSecreteCode;
	
	private String questionSecreteReponse;
	
	/**
	 * Kept as a free String; no set of allowed values is enforced here.
	 */
	private String typeDemande;

	


	public String getCodePostal() {
		return codePostal;
	}

	public void setCodePostal(String codePostal) {
		this.codePostal = codePostal;
	}

	public DateNaissance getDateNaissance() {
		return dateNaissance;
	}

	public void setDateNaissance(DateNaissance dateNaissance) {
		this.dateNaissance = dateNaissance;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getQuestionSecreteCode() {
		return questionSecreteCode;
	}

	public void setQuestionSecreteCode(String questionSecreteCode) {
		this.questionSecreteCode = questionSecreteCode;
	}

	public String getQuestionSecreteReponse() {
		return questionSecreteReponse;
	}

	public void setQuestionSecreteReponse(String questionSecreteReponse) {
		this.questionSecreteReponse = questionSecreteReponse;
	}

	public String getTypeDemande() {
		return typeDemande;
	}

	public void setTypeDemande(String typeDemande) {
		this.typeDemande = typeDemande;
	}	
}
