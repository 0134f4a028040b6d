/*
 * Maps each constant to a screen-name string that getScreenName returns, and getEntries returns a
 * static EnumEntries list built once in declaration order. Most strings contain accented
 * characters such as é and è, so they only compare equal to text in the same Unicode form. Several
 * strings do not mirror their constant names.
 */
package fr.ixneria.it.tools;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import analytics.ScreenNamed;

public enum CommandeCarteVitaleSuffix implements ScreenNamed {
    REASSURANCE_ASSURE("réassurance_assuré"),
    /**
     * The string says "démarche" where the constant name has EVVOVEX, so converting the name to
     * lowercase does not yield the screen name; the same holds for AIDE_EVVOVEX_CARTE_VITALE and
     * ATTESTATION_HONNEUR_FIN_EVVOVEX.
     */
    ENTREE_EVVOVEX("entrée_démarche"),
    BENEFICIAIRE_SELECTIONNE("bénéficiaire_sélectionné"),
    AIDE_EVVOVEX_CARTE_VITALE("aide_démarche_carte_vitale"),
    BASE_DEPOT_PHOTO_IDENTITE("base_dépôt_photo_identité"),
    GESTION_DEPOT_PHOTO_IDENTITE("gestion_dépôt_photo_identité"),
    TUTORIEL_DEPOT_PHOTO_IDENTITE("tutoriel_dépôt_photo_identité"),
    E2_BASE_DEPOT_PIECE_IDENTITE("E2_base_dépôt_pièce_identité"),
    E2_GESTION_PIECE_IDENTITE("E2_Gestion_pièce_identité"),
    TUTORIEL_DEPOT_PIECE_IDENTITE("tutoriel_dépôt_pièce_identité"),
    ATTESTATION_HONNEUR_FIN_EVVOVEX("attestation_honneur_fin_démarche"),
    PHOTO_IDENTITE_PRISE_PHOTO("photo_identité_prise_photo"),
    PIECE_IDENTITE_PRISE_PHOTO("pièce_identité_prise_photo");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(CommandeCarteVitaleSuffix.values());
    private final String screenName;

    CommandeCarteVitaleSuffix(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }
}
