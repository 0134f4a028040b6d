/*
 * Eight possible results of a regime check, from OK to INDETERMINE, with no data attached.
 */
package fr.ixneria.it.tools;

public enum RegimeCheckResult {
    OK,
    NON_TROUVE,
    HORS_REGIME_GENERAL,
    CAISSES_MULTIPLES,
    EN_COURS_RATTACHEMENT,
    DATE_NAISSANCE_INVALIDE,
    IDENTIQUE_ASSURE,
    INDETERMINE
}
