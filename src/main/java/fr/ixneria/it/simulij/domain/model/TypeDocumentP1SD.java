package fr.ixneria.it.simulij.domain.model;

import F6.r_2;

import app.util.enums.a_2;

/**
 * Declaration order fixes each constant's ordinal.
 */
public enum TypeDocumentP1SD {
    SIMULIJ_ATTESTATION,
    SIMULIJ_BULLETINSALAIRE;

    private static final a_2 $ENTRIES = r_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
