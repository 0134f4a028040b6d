/*
 * Values are compared by identity, so callers can test them with == or in a switch.
 */
package fr.ixneria.it.tools;

/**
 * How an image is fitted in a square (AttachmentUtils.loadScaledBitmap): whole image, or its
 * centre cropped.
 */
public enum ScaleMode {
    FIT,
    CROP
}
