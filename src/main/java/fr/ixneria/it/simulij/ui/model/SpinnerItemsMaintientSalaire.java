package fr.ixneria.it.simulij.ui.model;

import F6.r_2;

import app.util.enums.a_2;

/**
 * Declaration order fixes each constant's ordinal.
 */
public enum SpinnerItemsMaintientSalaire {
    TRUE,
    FALSE,
    UNKNOWN;

    private static final a_2 $ENTRIES = r_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
