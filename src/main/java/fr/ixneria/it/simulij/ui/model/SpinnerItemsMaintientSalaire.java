/*
 * Same three states as SpinnerItemsIsParticulier, TRUE, FALSE and UNKNOWN, exposed through a
 * Kotlin EnumEntries list built once when the class loads.
 */
package fr.ixneria.it.simulij.ui.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SpinnerItemsMaintientSalaire {
    TRUE,
    FALSE,
    UNKNOWN;

    private static final EnumEntries<SpinnerItemsMaintientSalaire> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SpinnerItemsMaintientSalaire> getEntries() {
        return $ENTRIES;
    }
}
