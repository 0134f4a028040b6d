/*
 * Maps the numeric ids 0 and 1 to width and height; fromId scans values() and throws
 * IllegalArgumentException for any other id.
 */
package fr.ixneria.it.widget;

public enum Dimension {
    width(0),
    height(1);

    int id;

    Dimension(int id) {
        this.id = id;
    }

    public static Dimension fromId(int id) {
        for (Dimension dimension : values()) {
            if (dimension.id == id) {
                return dimension;
            }
        }
        throw new IllegalArgumentException();
    }
}
