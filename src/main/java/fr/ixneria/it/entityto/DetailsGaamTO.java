package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.List;

/**
 * Bean des détails d'un organisme GAAM.
 */
public class DetailsGaamTO implements Serializable {

	/** Version de la classe. */
	private static final long serialVersionUID = 1L;

	/** Champ : codeCaisse. **/
	private String codeCaisse;

	/** Champ : libelleCaisse. **/
	private String libelleCaisse;

	/** Champ : adresse. **/
	private String adresse;

	/** Champ : horaires. **/
	private List<HoraireGaamTO> horaires;

	/** Champ : infosSupl. **/
	private String infosSupl;

	/** Geocode. **/
	private String geocode;

	/** Type de borne **/
	private String typeBorne;

	/** Distance **/
	private String distance;

	/**
	 * @return the codeCaisse
	 */
	public String getCodeCaisse() {
		// Every field of this bean is a plain String or reference with no validation, and any of
		// them may be null.
		return this.codeCaisse;
	}

	/**
	 * @param pCodeCaisse
	 *            the codeCaisse to set
	 */
	public void setCodeCaisse(final String pCodeCaisse) {
		this.codeCaisse = pCodeCaisse;
	}

	/**
	 * @return the libelleCaisse
	 */
	public String getLibelleCaisse() {
		return this.libelleCaisse;
	}

	/**
	 * @param pLibelleCaisse
	 *            the libelleCaisse to set
	 */
	public void setLibelleCaisse(final String pLibelleCaisse) {
		this.libelleCaisse = pLibelleCaisse;
	}

	/**
	 * @return the adresse
	 */
	public String getAdresse() {
		return this.adresse;
	}

	/**
	 * @param pAdresse
	 *            the adresse to set
	 */
	public void setAdresse(final String pAdresse) {
		this.adresse = pAdresse;
	}

	/**
	 * @return the horaires
	 */
	public List<HoraireGaamTO> getHoraires() {
		// HoraireGaamTO is Serializable as well, so a DetailsGaamTO holding a list of horaires can
		// be serialized, provided the list implementation itself is serializable.
		return this.horaires;
	}

	/**
	 * @param pHoraires
	 *            the horaires to set
	 */
	public void setHoraires(final List<HoraireGaamTO> pHoraires) {
		// The list is stored by reference, not copied.
		this.horaires = pHoraires;
	}

	/**
	 * @return the infosSupl
	 */
	public String getInfosSupl() {
		return this.infosSupl;
	}

	/**
	 * @param pInfosSupl
	 *            the infosSupl to set
	 */
	public void setInfosSupl(final String pInfosSupl) {
		this.infosSupl = pInfosSupl;
	}



	/**
	 * @return geocode
	 */
	public String getGeocode() {
		// geocode is kept as an unparsed String.
		return this.geocode;
	}

	/**
	 * @param pGeocode
	 *            le geocode à définir
	 */
	public void setGeocode(final String pGeocode) {
		this.geocode = pGeocode;
	}

	/**
	 * @return the typeBorne
	 */
	public String getTypeBorne() {
		return this.typeBorne;
	}

	/**
	 * @param pTypeBorne
	 *            the typeBorne to set
	 */
	public void setTypeBorne(final String pTypeBorne) {
		this.typeBorne = pTypeBorne;
	}

	/**
	 * @return the distance
	 */
	public String getDistance() {
		// distance is a String, not a number, so any sorting or arithmetic needs parsing first.
		return this.distance;
	}

	/**
	 * @param pDistance
	 *            the distance to set
	 */
	public void setDistance(final String pDistance) {
		this.distance = pDistance;
	}
}
