/*
 * Wraps a list of ResultatDemandeNotificationTO with one overall CodeLibelleTO return code, so
 * each element can carry its own code alongside this one.
 */
package fr.ixneria.it.TO;

import java.util.List;

public class ResultatDemandeNotificationsTO {
	public CodeLibelleTO codeRetour;
	public List<ResultatDemandeNotificationTO> listeResultat;
	public CodeLibelleTO getCodeRetour() {
		return codeRetour;
	}
	public void setCodeRetour(CodeLibelleTO codeRetour) {
		this.codeRetour = codeRetour;
	}
	public List<ResultatDemandeNotificationTO> getListeResultat() {
		return listeResultat;
	}
	public void setListeResultat(List<ResultatDemandeNotificationTO> listeResultat) {
		this.listeResultat = listeResultat;
	}
	
}
