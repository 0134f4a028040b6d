/*
 * Defines two appointment modes, each carrying a string equal to its constant name that getMode
 * returns; getEntries exposes a list of all constants built once from values().
 */
package app.rdv.detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RendezVousMode {
    RDV_CREATION("RDV_CREATION"),
    RDV_MODIFICATION("RDV_MODIFICATION");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String mode;

    RendezVousMode(String mode) {
        this.mode = mode;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getMode() {
        return this.mode;
    }
}
