/*
 * Holds one process-wide switch. log writes each message as a warning under a fixed tag once
 * activationCrashlytics has run, and drops messages logged before that. No shown code ever turns
 * the switch back off.
 */
package fr.ixneria.it.tools;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the outside crash-reporting service (not rebuilt): once activated by the first
 * screen, the messages meant for the crash reports go to the log.
 */
public final class UtilsCrashlytics {

    private static boolean active;

    private UtilsCrashlytics() {
    }

    public static void activationCrashlytics(Context context) {
        active = true;
    }

    public static void log(String message) {
        if (active) {
            Log.w("Crashlytics", message);
        }
    }
}
