/*
 * Transforms an ElementBounds' rectangle and hotspot points through a Matrix, writing the results
 * back into the Rect and Point objects the source returns. A null matrix leaves them as they were.
 */
package transform;

import app.geometry.ElementBounds;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public final class MatrixMappedResult {
    public final ElementBounds source;

    public MatrixMappedResult(ElementBounds source, Matrix matrix) {
        this.source = source;
        Rect rect = source.getBounds();
        if (rect != null && matrix != null) {
            RectF transformed = new RectF(rect);
            // mapRect stores the axis-aligned box around the transformed rectangle, and the int
            // casts truncate toward zero, so 10.7 becomes 10 and -2.5 becomes -2.
            matrix.mapRect(transformed);
            rect.set((int) transformed.left, (int) transformed.top, (int) transformed.right, (int) transformed.bottom);
        }
        Point[] hotspots = source.getHotspots();
        if (hotspots != null && matrix != null) {
            // points are flattened as x0, y0, x1, y1, ... for Matrix.mapPoints
            float[] pts = new float[hotspots.length * 2];
            for (int i = 0; i < hotspots.length; i++) {
                Point p = hotspots[i];
                pts[i + i] = (float) p.x;
                pts[i + i + 1] = (float) p.y;
            }
            matrix.mapPoints(pts);
            for (int j = 0; j < hotspots.length; j++) {
                hotspots[j].set((int) pts[j + j], (int) pts[j + j + 1]);
            }
        }
    }
}
