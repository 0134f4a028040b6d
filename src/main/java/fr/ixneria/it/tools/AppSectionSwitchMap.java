/*
 * Builds a lookup table from AppSection ordinal to a fixed case number, DEMARCHES 1, BENEF 2,
 * PROFIL 3, AUTHENTIFICATION 4 and LOGIN 5, so a switch over AppSection can work on these numbers.
 * Each entry is set in its own try block that ignores NoSuchFieldError, so one absent constant
 * leaves its slot unset without stopping the rest.
 */
package fr.ixneria.it.tools;

public abstract class AppSectionSwitchMap {
    /**
     * Sized from values().length so every ordinal is a valid index; any slot not assigned below
     * keeps the default 0.
     */
    public static final int[] $SwitchMap$fr$ixneria$it$tools$AppSection = new int[AppSection.values().length];

    static {
        try {
            $SwitchMap$fr$ixneria$it$tools$AppSection[AppSection.DEMARCHES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$fr$ixneria$it$tools$AppSection[AppSection.BENEF.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$fr$ixneria$it$tools$AppSection[AppSection.PROFIL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$fr$ixneria$it$tools$AppSection[AppSection.AUTHENTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$fr$ixneria$it$tools$AppSection[AppSection.LOGIN.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
