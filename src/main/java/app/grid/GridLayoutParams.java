/*
 * Margin layout parameters that carry a grid child's column and row AxisSpec, both starting as
 * AxisSpec.UNDEFINED. The spec-taking constructor sets wrap-content width and height and puts
 * Integer.MIN_VALUE in all four margins before storing the specs. The inflation and copy
 * constructors keep the superclass handling. Equality and hashing look only at the two specs, so
 * width, height and margins play no part.
 */
package app.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.MarginLayoutParams {
    public static final int ALIGN_BASELINE;
    public static final int ALIGN_BOTTOM;
    public static final int ALIGN_CENTER;
    public static final int ALIGN_DEFAULT;
    public static final int ALIGN_END_SPAN;
    public static final int ALIGN_FILL;
    public static final int ALIGN_LEFT;
    public static final int ALIGN_MARGIN;
    public static final int ALIGN_RIGHT;
    public static final int ALIGN_START;
    public static final int ALIGN_TOP;
    public static final int ALIGN_WEIGHT;
    public static final int DEFAULT_SPAN;

    public AxisSpec columnSpec = AxisSpec.UNDEFINED;

    public AxisSpec rowSpec = AxisSpec.UNDEFINED;

    static {
        // -2147483647 minus Integer.MIN_VALUE is -2147483647 + 2147483648, so DEFAULT_SPAN is 1.
        DEFAULT_SPAN = -2147483647 - Integer.MIN_VALUE;
        ALIGN_LEFT = 2;
        ALIGN_RIGHT = 3;
        ALIGN_TOP = 4;
        ALIGN_BOTTOM = 5;
        ALIGN_CENTER = 6;
        ALIGN_FILL = 7;
        ALIGN_BASELINE = 8;
        ALIGN_START = 9;
        ALIGN_END_SPAN = 11;
        ALIGN_MARGIN = 12;
        ALIGN_WEIGHT = 13;
        ALIGN_DEFAULT = 10;
    }

    /**
     * The first argument becomes columnSpec and the second rowSpec, so callers must pass column
     * before row.
     */
    public GridLayoutParams(final AxisSpec spec, final AxisSpec spec2) {
        super(-2, -2);
        final AxisSpec undefined = AxisSpec.UNDEFINED;
        this.rowSpec = undefined;
        this.columnSpec = undefined;
        this.setMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.columnSpec = spec;
        this.rowSpec = spec2;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GridLayoutParams.class != obj.getClass()) {
            return false;
        }
        final GridLayoutParams gridLayoutParams = (GridLayoutParams)obj;
        return this.rowSpec.equals(gridLayoutParams.rowSpec) && this.columnSpec.equals(gridLayoutParams.columnSpec);
    }

    @Override
    public final int hashCode() {
        return this.rowSpec.hashCode() + this.columnSpec.hashCode() * 31;
    }

    @Override
    public final void setBaseAttributes(final TypedArray typedArray, final int n, final int n2) {
        // A missing width or height attribute falls back to -2,
        // ViewGroup.LayoutParams.WRAP_CONTENT, instead of being required.
        this.width = typedArray.getLayoutDimension(n, -2);
        this.height = typedArray.getLayoutDimension(n2, -2);
    }

    /**
     * This constructor and the two copy constructors below leave rowSpec and columnSpec at AxisSpec.UNDEFINED.
     */
    public GridLayoutParams(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutParams(final ViewGroup.LayoutParams params) {
        super(params);
    }

    public GridLayoutParams(final ViewGroup.MarginLayoutParams params) {
        super(params);
    }
}
