/*
 * Each constant carries a fixed lowercase screen-name string that getScreenName returns for the
 * ScreenNamed contract. getEntries returns an EnumEntries list that is built once from values()
 * and keeps declaration order. The strings match the constant names in lowercase, except for
 * CONTACTER_MUTULE, whose string differs. Lookups by screen name must therefore use the string
 * rather than the constant name.
 */
package fr.ixneria.it.tools;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import analytics.ScreenNamed;

public enum ChevauchementOcSuffix implements ScreenNamed {
    BANDEAU_SELECTIONNER_COMPLEMENTAIRE("bandeau_selectionner_complementaire"),
    CHOIX_BENEFICIAIRES("choix_beneficiaires"),
    CHOIX_BENEFICIAIRES_RECAPITULATIF("choix_beneficiaires_recapitulatif"),
    PAGE_AIDE("page_aide"),
    DEMANDE_EN_COURS("demande_en_cours"),
    CONTACTER_MUTULE("contacter_mutuelle");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(ChevauchementOcSuffix.values());
    private final String screenName;

    ChevauchementOcSuffix(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
