/*
 * Request holder for a list of identifier strings, kept and returned as the same list reference.
 */
package fr.ixneria.it.RO;

import java.util.List;

public class DetailsGaamRequest {
	
	 /**
	  * Stays null until setListeIdentifiants is called.
	  */
	 private List<String> listeIdentifiants;

	public List<String> getListeIdentifiants() {
		return listeIdentifiants;
	}

	public void setListeIdentifiants(List<String> listeIdentifiants) {
		this.listeIdentifiants = listeIdentifiants;
	}
}
