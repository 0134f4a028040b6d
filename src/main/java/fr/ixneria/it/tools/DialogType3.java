/*
 * Two dialog kinds; AppRateSwitchMap assigns a table entry only to APP_RATE_DIALOG.
 */
package fr.ixneria.it.tools;

public enum DialogType3 {
    APP_RATE_DIALOG,
    NEW_VERSION_DIALOG,
}
