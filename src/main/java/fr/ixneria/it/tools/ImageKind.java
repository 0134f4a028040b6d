/*
 * Lists the four image kinds as plain constants.
 */
package fr.ixneria.it.tools;

public enum ImageKind {
    PHOTO,
    PPI,
    INCONNU,
    ALL
}
