/*
 * Holds static accessibility tweaks only; the private constructor keeps it from being
 * instantiated, so callers pass a node info straight to markHeader.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility helpers shared by the lists.
 */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    /** Announces the node as a heading. */
    public static void markHeader(AccessibilityNodeInfo info) {
        info.setHeading(true);
    }
}
