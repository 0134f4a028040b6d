/*
 * Two choices of scanner set; nothing here selects or runs a scanner.
 */
package fr.ixneria.it.widget;

/**
 * Which scanners a document capture may use: Google Play services only, or also CameraX.
 */
public enum ScannerType {
    GMS_ONLY,
    GMS_AND_CAMERAX
}
