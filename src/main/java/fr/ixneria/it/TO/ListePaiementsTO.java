/*
 * Carries a list of PaiementTO together with a return-code string; both fields are public and also
 * reachable through plain getters and setters.
 */
package fr.ixneria.it.TO;

import java.util.List;

public class ListePaiementsTO extends GeneriqueTO {
	
	public String codeRetourWS;
	public List<PaiementTO> listePaiements;
	
	
	public String getCodeRetourWS() {
		return codeRetourWS;
	}
	public void setCodeRetourWS(String codeRetourWS) {
		this.codeRetourWS = codeRetourWS;
	}
	public List<PaiementTO> getListePaiements() {
		return listePaiements;
	}
	public void setListePaiements(List<PaiementTO> listePaiements) {
		this.listePaiements = listePaiements;
	}

}
