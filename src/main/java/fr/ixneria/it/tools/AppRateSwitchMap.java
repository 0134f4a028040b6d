/*
 * Builds a table sized to the number of DialogType3 constants, in which APP_RATE_DIALOG's ordinal
 * maps to 1 and every other entry stays 0; the catch keeps class initialisation from failing if
 * that constant is absent at run time.
 */
package fr.ixneria.it.tools;

// Ordinal lookup table for switches over DialogType3
public abstract class AppRateSwitchMap {
    public static final int[] $SwitchMap$fr$ixneria$it$tools$DialogType3 = new int[DialogType3.values().length];

    static {
        try {
            $SwitchMap$fr$ixneria$it$tools$DialogType3[DialogType3.APP_RATE_DIALOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
