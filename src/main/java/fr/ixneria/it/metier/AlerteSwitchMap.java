package fr.ixneria.it.metier;

import fr.ixneria.it.tools.AlerteType;

public abstract class AlerteSwitchMap {
    // Maps AlerteType constants to the case indexes of a switch
    public static final int[] $SwitchMap$fr$ixneria$it$tools$AlerteType = new int[AlerteType.values().length];

    static {
        // An enum constant missing at run time raises NoSuchFieldError; it is ignored so the class
        // still loads, leaving that slot at 0.
        try {
            $SwitchMap$fr$ixneria$it$tools$AlerteType[AlerteType.ALERTEOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
