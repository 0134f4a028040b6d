/*
 * Lists five document deposit kinds as plain constants without fields.
 */
package fr.ixneria.it.tools;

public enum DocumentDepotType {
    SELLETRA_FEUILLE_SOINS,
    SELLETRA_FEUILLE_SOINS_V2,
    SELLETRA_CERTIFICAT_MEDICAL,
    NOUVEAUNE,
    CSS
}
