/*
 * Lists five application sections as plain constants with no fields or methods.
 */
package fr.ixneria.it.tools;

public enum AppSection {
    BENEF,
    LOGIN,
    PROFIL,
    DEMARCHES,
    AUTHENTIFICATION
}
