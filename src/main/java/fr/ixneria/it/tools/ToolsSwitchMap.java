package fr.ixneria.it.tools;

/**
 * Maps PermissionRequest ordinals to stable case numbers, so a switch keeps working if the enum is
 * reordered.
 */
public abstract class ToolsSwitchMap {
    public static final int[] $SwitchMap$fr$ixneria$it$tools$LocationCommand = new int[PermissionRequest.values().length];

    static {
        try {
            $SwitchMap$fr$ixneria$it$tools$LocationCommand[PermissionRequest.SEARCH_LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fr$ixneria$it$tools$LocationCommand[PermissionRequest.STOP_SERVICES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
