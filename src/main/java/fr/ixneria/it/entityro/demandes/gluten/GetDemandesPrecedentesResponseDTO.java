/*
 * Returns earlier demandes in two shapes: a list grouped per beneficiary through ResponsePerBenef,
 * and a nested map. The nested DemandePriseEnChargeDTO is shared by both shapes and exposes
 * getters only.
 */
package fr.ixneria.it.entityro.demandes.gluten;

import fr.ixneria.it.entityro.response.ReponseWSResponse;
import java.util.List;
import java.util.Map;

/**
 * Réponse des demandes de prise en charge sans gluten précédentes.
 */
public class GetDemandesPrecedentesResponseDTO extends ReponseWSResponse {
    private List<ResponsePerBenef> listeResponses;
    /** Les demandes précédentes par année puis par mois. */
    private Map<Integer, Map<Integer, List<DemandePriseEnChargeDTO>>> demandesPrecedentes;

    /** Une demande de prise en charge déposée. */
    public static class DemandePriseEnChargeDTO implements java.io.Serializable {
        private String idDemande;
        private String dateDepot;
        private String prenomBenef;
        /**
         * mois and annee are primitive ints, so an absent value reads 0 rather than null.
         */
        private int mois;
        private int annee;

        public String getIdDemande() {
            return idDemande;
        }

        public String getDateDepot() {
            return dateDepot;
        }

        public String getPrenomBenef() {
            return prenomBenef;
        }

        public int getMois() {
            return mois;
        }

        public int getAnnee() {
            return annee;
        }
    }

    public List<ResponsePerBenef> getListeResponses() {
        return listeResponses;
    }

    /**
     * A month's list is read as get(annee).get(mois). A missing year or month yields null from
     * Map.get, so callers check each level before going deeper.
     */
    public Map<Integer, Map<Integer, List<DemandePriseEnChargeDTO>>> getDemandesPrecedentes() {
        return demandesPrecedentes;
    }
}
