/*
 * Builds a request for one beneficiary and one month: the amount paid, the period's month and
 * year, and the purchased products. Products are added to the list that getProduits returns, and
 * each one is filled through its two setters.
 */
package fr.ixneria.it.entityro.demandes.gluten;

import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import java.util.ArrayList;
import java.util.List;

/**
 * Demande de prise en charge d'achats de produits sans gluten sur un mois.
 */
public class GlutenDemandeDePriseEnChargeRequestDTO extends BaseRequest {
    private InfosBeneficiaireTO beneficiaire;
    private double montantPaye;
    /**
     * periodeMois and periodeAnnee are primitive ints with no range check here, and both stay 0
     * when unset.
     */
    private int periodeMois;
    private int periodeAnnee;
    private List<ProduitDemandePriseEnChargeDTO> produits;

    /** Un produit acheté : son identifiant et la quantité. */
    public static class ProduitDemandePriseEnChargeDTO implements java.io.Serializable {
        private String idProduit;
        /**
         * quantite is stored as given, including zero.
         */
        private int quantite;

        public void setIdProduit(String idProduit) {
            this.idProduit = idProduit;
        }

        public void setQuantite(int quantite) {
            this.quantite = quantite;
        }
    }

    public GlutenDemandeDePriseEnChargeRequestDTO() {
        // Starting with an empty list means getProduits never returns null on a new object, so
        // products can be added at once. Without this line, adding the first product would throw a
        // NullPointerException.
        this.produits = new java.util.ArrayList<>();
    }

    public InfosBeneficiaireTO getBeneficiaire() {
        return beneficiaire;
    }

    public void setBeneficiaire(InfosBeneficiaireTO beneficiaire) {
        this.beneficiaire = beneficiaire;
    }

    public double getMontantPaye() {
        return montantPaye;
    }

    public void setMontantPaye(double montantPaye) {
        this.montantPaye = montantPaye;
    }

    public int getPeriodeMois() {
        return periodeMois;
    }

    public void setPeriodeMois(int periodeMois) {
        this.periodeMois = periodeMois;
    }

    public int getPeriodeAnnee() {
        return periodeAnnee;
    }

    public void setPeriodeAnnee(int periodeAnnee) {
        this.periodeAnnee = periodeAnnee;
    }

    public List<ProduitDemandePriseEnChargeDTO> getProduits() {
        return produits;
    }
}
