/*
 * Enumerates two route values and exposes them through a Kotlin EnumEntries list built once from
 * values() when the class loads.
 */
package fr.ixneria.it.simulij.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Parcours {
    INFO_ATTENDUES,
    INFO_ATTENDUES_DEPOTPIECES;

    private static final EnumEntries<Parcours> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Parcours> getEntries() {
        return $ENTRIES;
    }
}
