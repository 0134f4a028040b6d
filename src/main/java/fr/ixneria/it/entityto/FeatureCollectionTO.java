/*
 * Models the address-search response as a list of features, each wrapping a properties object with
 * the address parts and a full label. The nested classes are static and serializable, so each can
 * be built and serialized on its own. Both nested classes keep a no-argument constructor next to
 * their value constructor, so they can be created empty and filled field by field.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;
import java.util.List;

/**
 * Réponse de la recherche d'adresses : les adresses trouvées.
 */
public class FeatureCollectionTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until setFeatures is called, so callers should check for null before iterating.
     */
    private List<FeatureTO> features;

    /** Une adresse trouvée. */
    public static class FeatureTO implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Null when the no-argument constructor was used; there is no setter here, so only the
         * second constructor fills it.
         */
        private PropertiesTO properties;

        public FeatureTO() {
        }

        public FeatureTO(PropertiesTO properties) {
            this.properties = properties;
        }

        public PropertiesTO getProperties() {
            return properties;
        }
    }

    /** Les parties d'une adresse trouvée et son libellé complet. */
    public static class PropertiesTO implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Not derived from the other parts. Nothing here joins housenumber, street, postcode and
         * locality into it, so it is set separately through setLabel.
         */
        private String label;
        private String housenumber;
        private String street;
        private String postcode;
        private String locality;

        public PropertiesTO() {
        }

        /**
         * Leaves label null. For example, new PropertiesTO("1", "a street", "00000", "a
         * town").getLabel() returns null until setLabel is called.
         */
        public PropertiesTO(String housenumber, String street, String postcode, String locality) {
            this.housenumber = housenumber;
            this.street = street;
            this.postcode = postcode;
            this.locality = locality;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getHousenumber() {
            return housenumber;
        }

        public String getStreet() {
            return street;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getLocality() {
            return locality;
        }
    }

    public List<FeatureTO> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeatureTO> features) {
        this.features = features;
    }
}
