package fr.ixneria.it.simulij.domain.model;

import F6.r_2;

import app.util.enums.a_2;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based
 * mapping.
 */
public enum Parcours {
    INFO_ATTENDUES,
    INFO_ATTENDUES_DEPOTPIECES;

    private static final a_2 $ENTRIES = r_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
