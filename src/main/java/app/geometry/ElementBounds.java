/*
 * Read-only contract exposing an element's label, bounds, hotspot points, title, index and state.
 */
package app.geometry;

import android.graphics.Point;
import android.graphics.Rect;

public interface ElementBounds {
    String getLabel();
    Rect getBounds();
    Point[] getHotspots();
    String getTitle();
    int getIndex();
    int getState();
}
