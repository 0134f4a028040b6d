/*
 * Four result codes: OK, two KO_ values and INDETERMINE, with no data attached.
 */
package fr.ixneria.it.tools;

public enum ErrorCode {
    OK,
    KO_NPAI,
    KO_DEMANDE_EN_COURS,
    INDETERMINE,
}
