/*
 * Carries the app-side facts sent with the request for connection alerts: display timestamps, a
 * connection counter and several yes/no states. All fields are primitives, so a fresh instance
 * reads 0 and false until set. Boolean getters use the is prefix, so bean introspection exposes
 * properties such as biometricPromote.
 */
package fr.ixneria.it.entityto;

import java.io.Serializable;

/**
 * Informations de l'application jointes à la demande des alertes de connexion.
 */
public class InfosAppliAlertesConnexionTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so "never shown" cannot be null and reads as 0 unless the caller sets
     * another value.
     */
    private long dernierAffichageCampagneEmail;
    /**
     * Counter that starts at 0. Nothing here increments or resets it, so the caller supplies the
     * current count.
     */
    private int nbrConnexionsDepuisInstallOuMaj;
    /**
     * Reports whether a fingerprint sensor is present, as supplied by the caller.
     */
    private boolean capteurEmpreinteBiomEstPresent;
    private long dernierAffichagePopupConnexion;
    private boolean notationAppliNePlusProposer;
    /**
     * Only stores the result the caller computed; no date arithmetic over 30 days happens in this
     * class.
     */
    private boolean moinsDe30JoursDepuisPremiereConnexion;
    private boolean biometricPromote;
    /**
     * Defaults to false, so a caller that never sets it is sent as not in invited mode.
     */
    private boolean userModeInvited;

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

    public long getDernierAffichagePopupConnexion() {
        return dernierAffichagePopupConnexion;
    }

    public void setDernierAffichagePopupConnexion(long dernierAffichagePopupConnexion) {
        this.dernierAffichagePopupConnexion = dernierAffichagePopupConnexion;
    }

    public boolean isNotationAppliNePlusProposer() {
        return notationAppliNePlusProposer;
    }

    public void setNotationAppliNePlusProposer(boolean notationAppliNePlusProposer) {
        this.notationAppliNePlusProposer = notationAppliNePlusProposer;
    }

    public boolean isMoinsDe30JoursDepuisPremiereConnexion() {
        return moinsDe30JoursDepuisPremiereConnexion;
    }

    public void setMoinsDe30JoursDepuisPremiereConnexion(boolean moinsDe30JoursDepuisPremiereConnexion) {
        this.moinsDe30JoursDepuisPremiereConnexion = moinsDe30JoursDepuisPremiereConnexion;
    }

    public boolean isBiometricPromote() {
        return biometricPromote;
    }

    public void setBiometricPromote(boolean biometricPromote) {
        this.biometricPromote = biometricPromote;
    }

    public boolean isUserModeInvited() {
        return userModeInvited;
    }

    public void setUserModeInvited(boolean userModeInvited) {
        this.userModeInvited = userModeInvited;
    }
}
