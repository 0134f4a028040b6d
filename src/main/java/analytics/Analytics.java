/*
 * A static screen tracker: while it is enabled, each screen name is written to the debug log and
 * added to sentScreens.
 */
package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside analytics service that receives the screen tags (the service itself is
 * not rebuilt): while tracking is enabled each tag is logged and kept in sentScreens.
 */
public final class Analytics {

    public static boolean enabled = true;

    /**
     * Gets one entry per tracked call, duplicates included, and this class never clears it.
     */
    public static final List<String> sentScreens = new ArrayList<>();

    private Analytics() {
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static void trackScreen(String screenName) {
        // Calls made while tracking is disabled are dropped, not queued for later.
        if (enabled) {
            Log.d("Analytics", screenName);
            sentScreens.add(screenName);
        }
    }
}
