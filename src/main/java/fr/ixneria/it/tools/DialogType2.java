/*
 * Lists the five dialog kinds as plain constants.
 */
package fr.ixneria.it.tools;

public enum DialogType2 {
    ALERTE,

    CONFIRMATION,

    EMAIL,

    AIDE,

    LOGOUT;
}
