package app.rdv.detail;

import app.core.EnumEntriesHelper;
import enums.EnumEntryList;

public enum RendezVousMode {
    RDV_CREATION("RDV_CREATION"),
    RDV_MODIFICATION("RDV_MODIFICATION");

    /**
     * Built once, in declaration order.
     */
    private static final EnumEntryList ENTRIES = EnumEntriesHelper.enumEntries(values());
    private final String mode;

    RendezVousMode(String mode) {
        this.mode = mode;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final String getMode() {
        return this.mode;
    }
}
