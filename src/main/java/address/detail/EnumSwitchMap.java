/*
 * Lookup table from AddressStep ordinals to switch case numbers 1 and 2, built once when the class
 * loads.
 */
package address.detail;

import address.AddressStep;

public abstract class EnumSwitchMap 
{
    public static final int[] $SwitchMap$address$AddressStep;

    static
    {
        int[] map = new int[AddressStep.values().length];

        // Unlisted steps stay 0, which matches no case; a missing constant also leaves its slot at
        // 0 instead of failing the class load.
        try {
            map[AddressStep.CHOIX_PAYS_RESIDENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AddressStep.SAISIE_ADRESSE_COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$address$AddressStep = map;
    }
}
