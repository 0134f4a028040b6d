/*
 * Creates one AppRateDialog when the class is loaded and shares it through the static field
 * shared.
 */
package fr.ixneria.it.tools;

public abstract class SharedHolder {
    public static final AppRateDialog shared = new AppRateDialog();
}
