/*
 * Supplies ScreenNamed values whose getScreenName returns the fixed string given to each constant.
 * getEntries returns a static EnumEntries list that is built once from values() in declaration
 * order. Strings such as "mdp_oublié", "première" and "profil_enregistré" contain accents, so
 * matching them depends on the exact Unicode characters.
 */
package fr.ixneria.it.tools;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import analytics.ScreenNamed;

public enum ConnexionSuffix implements ScreenNamed {
    BIO("bio"),
    BIO_KO("bio_ko"),
    BIO_MDP_OBLIGATOIRE("bio_mdp_obligatoire"),
    PUSH_AUTH_BIO("push_auth_bio"),
    MDP_OUBLIE("mdp_oublié"),
    OUVERTURE_APPLICATION("ouverture_application"),
    SUPPRESSION_PROFIL("suppression_profil"),
    AVATAR_PERSONNALISE("avatar_personnalisé"),
    PROFIL_ENREGISTRE("profil_enregistré"),
    PREMIERE("première"),
    NIR_MDP_BIO("nir_mdp_bio"),
    DIDACTICIEL_BIO_1("didacticiel_bio_1"),
    DIDACTICIEL_BIO_2("didacticiel_bio_2"),
    DIDACTICIEL_BIO_3("didacticiel_bio_3"),
    DIDACTICIEL_BIO_4("didacticiel_bio_4"),
    /**
     * Unlike the rest of this group, the suffix keeps the uppercase "OK", and a lowercase
     * comparison would not match it.
     */
    DIDACTICIEL_BIO_OK("didacticiel_bio_OK"),
    AIDE_ELEMENTS_DE_CONNEXION("aide_éléments_de_connexion"),
    CODE_COURT_MODIFICATION("code_court_modification"),
    NIR_MDP("nir_mdp"),
    PROFIL_ENREGISTRE_MDP("profil_enregistré_mdp"),
    OTP_NECESSAIRE("otp_necessaire"),
    OTP_SAISIE("otp_saisie");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(ConnexionSuffix.values());
    private final String screenName;

    ConnexionSuffix(String screenName) {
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
