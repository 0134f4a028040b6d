/*
 * Three-state choice TRUE, FALSE and UNKNOWN, where UNKNOWN lets a null Boolean be represented, as
 * SpinnerItemsIsParticulierKt maps it; entries come from an EnumEntries list built once.
 */
package fr.ixneria.it.simulij.ui.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SpinnerItemsIsParticulier {
    TRUE,
    FALSE,
    UNKNOWN;

    private static final EnumEntries<SpinnerItemsIsParticulier> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SpinnerItemsIsParticulier> getEntries() {
        return $ENTRIES;
    }
}
