package fr.ixneria.it.entityto;

/**
 * Un paiement de la liste des derniers paiements.
 */
public class PaiementTO extends GenericPaiementTO implements ITransmissionPaiement {
    private String identifiantPaiement;
    private String transmission;

    public String getIdentifiantPaiement() {
        return identifiantPaiement;
    }

    public void setIdentifiantPaiement(String identifiantPaiement) {
        this.identifiantPaiement = identifiantPaiement;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }
}
