/*
 * Constants holder; the private constructor keeps it from being instantiated.
 */
package app.config;

import android.graphics.Color;

import app.style.WindowStyle;

/**
 * Default window style: black system bars.
 */
public final class StyleDefaults {
    public static final WindowStyle defaultStyle = new WindowStyle(Color.BLACK, Color.BLACK);

    private StyleDefaults() {
    }
}
