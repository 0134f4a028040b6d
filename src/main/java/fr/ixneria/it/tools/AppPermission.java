/*
 * Groups Android runtime permissions into app features, each with a French label for messages and
 * the permission strings asked for together. CALENDAR and LOCATION each bundle two permissions.
 */
package fr.ixneria.it.tools;

import android.Manifest;

public enum AppPermission {
    CALENDAR("l'agenda", Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
    CAMERA("l'appareil photo", Manifest.permission.CAMERA),
    LOCATION("la localisation", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    WRITE_EXTERNAL_STORAGE("l'écriture", Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_EXTERNAL_STORAGE("la lecture", Manifest.permission.READ_EXTERNAL_STORAGE);

    private String[] permissions;
    private String nomMessage;

    AppPermission(String nomMessage, String... permissions) {
        this.permissions = permissions;
        this.nomMessage = nomMessage;
    }

    public String getNomMessage() {
        return nomMessage;
    }

    /**
     * Returns the enum's own array, so a caller that writes into it changes what later callers
     * get.
     */
    public String[] getPermissions() {
        return permissions;
    }
}
