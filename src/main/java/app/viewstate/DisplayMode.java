/*
 * Two display modes whose toString returns a stored label equal to the constant's name.
 */
package app.viewstate;

public enum DisplayMode {
    PerViews("PerViews"),
    Fullscreen("Fullscreen");

    public final String label;

    private DisplayMode(String str) {
        this.label = str;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.label;
    }
}
