/*
 * Describes a search area by postal code or by a point, plus the user's own position. All
 * coordinates are kept as strings, not numbers, so no range check happens here.
 */
package fr.ixneria.it.entityro.request;

/**
 * Recherche des organismes GAAM autour d'un point ou d'un code postal.
 */
public class RechercheGaamRequest extends BaseRequest {

    private String codePostal;

    private String latitude;

    private String longitude;

    /**
     * The user's position is stored apart from the search point, so the two can differ, for
     * example when searching around a place other than where the user stands.
     */
    private String utilisateurLatitude;

    private String utilisateurLongitude;

    public void setCodePostal(final String pCodePostal) {
        this.codePostal = pCodePostal;
    }

    public void setLatitude(final String pLatitude) {
        this.latitude = pLatitude;
    }

    public void setLongitude(final String pLongitude) {
        this.longitude = pLongitude;
    }

    public void setUtilisateurLatitude(final String pUtilisateurLatitude) {
        this.utilisateurLatitude = pUtilisateurLatitude;
    }

    public void setUtilisateurLongitude(final String pUtilisateurLongitude) {
        this.utilisateurLongitude = pUtilisateurLongitude;
    }
}
