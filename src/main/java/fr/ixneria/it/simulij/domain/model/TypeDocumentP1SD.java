/*
 * Enumerates two document kinds and exposes them through a Kotlin EnumEntries list built once from
 * values() when the class loads.
 */
package fr.ixneria.it.simulij.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TypeDocumentP1SD {
    SIMULIJ_ATTESTATION,
    SIMULIJ_BULLETINSALAIRE;

    private static final EnumEntries<TypeDocumentP1SD> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TypeDocumentP1SD> getEntries() {
        return $ENTRIES;
    }
}
