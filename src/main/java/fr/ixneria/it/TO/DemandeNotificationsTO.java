/*
 * Pairs a requester code-label with campaign information for a notification request; both
 * references start null and are stored exactly as passed.
 */
package fr.ixneria.it.TO;

public class DemandeNotificationsTO extends GeneriqueTO{

	public CodeLibelleTO Demandeur;
	public InfosCampagneTO infosCampagneTO;

	public CodeLibelleTO getDemandeur() {
		return Demandeur;
	}
	public void setDemandeur(CodeLibelleTO demandeur) {
		// The parameter differs from the capitalised field only in case, so this assignment
		// reaches the field without needing this.
		Demandeur = demandeur;
	}


	public InfosCampagneTO getInfosCampagneTO() {
		return infosCampagneTO;
	}
	public void setInfosCampagneTO(InfosCampagneTO infosCampagneTO) {
		this.infosCampagneTO = infosCampagneTO;
	}

}
