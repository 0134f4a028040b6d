/*
 * Lists four fiscal document kinds, the last being the catch-all AUTRE.
 */
package fr.ixneria.it.tools;

public enum FiscalDocumentType {
    AVIS_IMPOSITION,
    BIEN_IMMOBILIER,
    DECLARATION_FISCALE,
    AUTRE
}
