/*
 * Immutable pair of bar colours, set once by the constructor; WindowStyler.apply copies both onto
 * a window's system bars.
 */
package app.style;

/**
 * Colours of a window's status and navigation bars.
 */
public final class WindowStyle {
    public final int statusBarColor;
    public final int navigationBarColor;

    public WindowStyle(int statusBarColor, int navigationBarColor) {
        this.statusBarColor = statusBarColor;
        this.navigationBarColor = navigationBarColor;
    }
}
