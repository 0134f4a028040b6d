/*
 * Names the four steps of a declaration flow, each holding the screen name it reports through
 * ScreenNamed; ENTRIES wraps values() once as Kotlin EnumEntries, and getEntries returns that
 * object.
 */
package fr.ixneria.it.tools;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import analytics.ScreenNamed;

public enum DeclarationStep implements ScreenNamed {
    CHOIX_CAUSE("déclaration_cause"),
    CHOIX_BENEFICIAIRE("choix_bénéficiaire"),
    CONFIRMATION_MOTIF("confirmation_motif"),
    VALIDATION_MOTIF("validation_motif");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String screenName;

    DeclarationStep(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
