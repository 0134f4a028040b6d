/*
 * Copies both colours of the style onto the window in one call, the status bar first, then the
 * navigation bar.
 */
package app.window;

import android.view.Window;

import app.style.WindowStyle;

/**
 * Applies a {@link WindowStyle} to a window's system bars.
 */
public class WindowStyler {

    public static void apply(Window window, WindowStyle style) {
        window.setStatusBarColor(style.statusBarColor);
        window.setNavigationBarColor(style.navigationBarColor);
    }
}
