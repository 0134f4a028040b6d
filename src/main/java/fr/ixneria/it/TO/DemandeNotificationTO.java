/*
 * Carries one notification request: an e-mail address, a file id, an event id and the insured
 * person's identification, each reached through a plain getter and setter pair.
 */
package fr.ixneria.it.TO;

public class DemandeNotificationTO extends GeneriqueTO{
	
	/**
	 * The fields are public as well as wrapped by accessors, so direct access and the getters read
	 * and write the same value; all four start as null.
	 */
	public String adresseMail;
	public String idDossier;
	public String idEvenement;
	public IdentificationTO identificationAssure;

	public DemandeNotificationTO() {
		super();
	}

	public String getAdresseMail() {
		return adresseMail;
	}
	public void setAdresseMail(String adresseMail) {
		this.adresseMail = adresseMail;
	}
	
	public String getIdDossier() {
		return idDossier;
	}
	public void setIdDossier(String idDossier) {
		this.idDossier = idDossier;
	}



	public String getIdEvenement() {
		return idEvenement;
	}

	public void setIdEvenement(String idEvenement) {
		this.idEvenement = idEvenement;
	}

	public IdentificationTO getIdentificationAssure() {
		return identificationAssure;
	}

	public void setIdentificationAssure(IdentificationTO identificationAssure) {
		this.identificationAssure = identificationAssure;
	}
	
	
	
}
