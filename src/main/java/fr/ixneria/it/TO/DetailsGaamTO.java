/*
 * Describes one location with a terminal type, fund code and label, address, free information text
 * and geocode, all strings stored as given. It does not extend GeneriqueTO, so code typed on that
 * base class cannot take it.
 */
package fr.ixneria.it.TO;

public class DetailsGaamTO {

	
	private String typeBorne;

    public String getTypeBorne() {
		return typeBorne;
	}

	public void setTypeBorne(String typeBorne) {
		this.typeBorne = typeBorne;
	}

    private String  codeCaisse;
    public String   getCodeCaisse() { return codeCaisse; }
    public void     setCodeCaisse( String pCodeCaisse ) { this.codeCaisse = pCodeCaisse; }
    
    private String libelleCaisse; 
    public String   getLibelleCaisse() { return libelleCaisse; }
    public void     setLibelleCaisse( String pLibelleCaisse ) { this.libelleCaisse = pLibelleCaisse; }
    
    private String  adresse;       
    public String   getAdresse() { return adresse; }
    public void     setAdresse( String pAdresse ) { this.adresse = pAdresse; }
       
    private String  info;
    public String   getInfo() { return info; }
    public void     setInfo( String pInfo ) { this.info = pInfo; }
    
    /**
     * The geocode is an opaque string here; this class never parses it into coordinates.
     */
    private String      geocode;
    public String       getGeocode() { return geocode; }
    public void         setGeocode( String pGeocode ) { this.geocode = pGeocode; }
}
