package fr.ixneria.it.tools;

import android.os.Build;

/**
 * Holds the SDK version of the device.
 */
public abstract class SdkInfo {
    /**
     * Read once when the class loads.
     */
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
