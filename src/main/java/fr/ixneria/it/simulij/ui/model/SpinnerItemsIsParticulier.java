package fr.ixneria.it.simulij.ui.model;

import F6.r_2;

import app.util.enums.a_2;

/**
 * TRUE, FALSE and UNKNOWN must stay in this order, because the conversions in
 * SpinnerItemsIsParticulierKt switch on ordinals 0, 1 and 2.
 */
public enum SpinnerItemsIsParticulier {
    TRUE,
    FALSE,
    UNKNOWN;

    private static final a_2 $ENTRIES = r_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
