/*
 * Pairs a CodeLibelleTO return code with an IdentificationTO, both public fields with plain
 * accessors; it is the element type of the list in ResultatDemandeNotificationsTO.
 */
package fr.ixneria.it.TO;

public class ResultatDemandeNotificationTO {
	public CodeLibelleTO codeRetour;
	public IdentificationTO identificationAssure;
	public CodeLibelleTO getCodeRetour() {
		return codeRetour;
	}
	public void setCodeRetour(CodeLibelleTO codeRetour) {
		this.codeRetour = codeRetour;
	}
	public IdentificationTO getIdentificationAssure() {
		return identificationAssure;
	}
	public void setIdentificationAssure(IdentificationTO identificationAssure) {
		this.identificationAssure = identificationAssure;
	}
	
}
