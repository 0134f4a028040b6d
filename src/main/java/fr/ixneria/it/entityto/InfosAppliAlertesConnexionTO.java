package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Informations de l'application jointes à la demande des alertes de connexion.
 */
public class InfosAppliAlertesConnexionTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private long dernierAffichageCampagneEmail;
    private int nbrConnexionsDepuisInstallOuMaj;
    private boolean capteurEmpreinteBiomEstPresent;

    public long getDernierAffichageCampagneEmail() {
        return dernierAffichageCampagneEmail;
    }

    public void setDernierAffichageCampagneEmail(long dernierAffichageCampagneEmail) {
        this.dernierAffichageCampagneEmail = dernierAffichageCampagneEmail;
    }

    public int getNbrConnexionsDepuisInstallOuMaj() {
        return nbrConnexionsDepuisInstallOuMaj;
    }

    public void setNbrConnexionsDepuisInstallOuMaj(int nbrConnexionsDepuisInstallOuMaj) {
        this.nbrConnexionsDepuisInstallOuMaj = nbrConnexionsDepuisInstallOuMaj;
    }

    public boolean isCapteurEmpreinteBiomEstPresent() {
        return capteurEmpreinteBiomEstPresent;
    }

    public void setCapteurEmpreinteBiomEstPresent(boolean capteurEmpreinteBiomEstPresent) {
        this.capteurEmpreinteBiomEstPresent = capteurEmpreinteBiomEstPresent;
    }
}
