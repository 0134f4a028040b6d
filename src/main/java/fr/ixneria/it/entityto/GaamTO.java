/*
 * Holds one reception point found by the geographic search, as a geocode and a distance, both kept
 * as Strings.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Un point d'accueil trouvé par la recherche géographique.
 */
public class GaamTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String geocode;
    /**
     * Kept as text, so sorting by distance needs parsing, since string order puts "10" before "9".
     */
    private String distance;

    public String getGeocode() {
        return geocode;
    }

    public void setGeocode(String geocode) {
        this.geocode = geocode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
