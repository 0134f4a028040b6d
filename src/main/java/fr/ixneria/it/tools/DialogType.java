/*
 * Lists five dialog kinds; PdfDownloadTask shows ALERTE on a failed download and AIDE after
 * success.
 */
package fr.ixneria.it.tools;

public enum DialogType {
    ALERTE,
    CONFIRMATION,
    CONFIRMATION_UNICITE_MAIL,
    AIDE,
    LOGOUT
}
