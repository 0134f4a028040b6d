/*
 * Carries a terminal type, a geocode and an identifier as plain strings; like DetailsGaamTO, it
 * stands outside the GeneriqueTO hierarchy.
 */
package fr.ixneria.it.TO;

public class GaamTO {

	private String typeBorne;

    public String getTypeBorne() {
		return typeBorne;
	}

	public void setTypeBorne(String typeBorne) {
		this.typeBorne = typeBorne;
	}

	private String geocode;
    
    public String getGeocode() {
		return geocode;
	}
	public void setGeocode(String geocode) {
		this.geocode = geocode;
	}

    private String identifiant;
    
    public String getIdentifiant() {
		return identifiant;
	}

	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}


}
