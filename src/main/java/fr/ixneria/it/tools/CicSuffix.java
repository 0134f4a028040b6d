/*
 * Maps each step constant to the exact screen-name string that getScreenName reports. The strings
 * keep mixed case, such as "E2_Saisie_IBANetVitale", so any match on them is case-sensitive.
 * getEntries exposes a static EnumEntries list that is built once from values() in declaration
 * order. E0_Didacticiel is declared last, so it holds the highest ordinal even though its prefix
 * is E0.
 */
package fr.ixneria.it.tools;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import analytics.ScreenNamed;

public enum CicSuffix implements ScreenNamed {
    E1_SAISIE_INFOS("E1_Saisie_infos"),
    E1_ERREUR_INFOS("E1_Erreur_infos"),
    E2_SAISIE_IBAN_ET_VITALE("E2_Saisie_IBANetVitale"),
    E2_ERREUR_INFOS("E2_Erreur_infos"),
    E3_CGU("E3_CGU"),
    KO_RefusCGU("KO_RefusCGU"),
    E4_SAISIE_INFOS_PERSO("E4_Saisie_InfosPerso"),
    E4_ERREUR_INFOS("E4_Erreur_infos"),
    E0_Didacticiel("E0_Didacticiel");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(CicSuffix.values());
    private final String screenName;

    CicSuffix(String screenName) {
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
