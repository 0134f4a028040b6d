/*
 * Describes where a grid child sits along one axis, through a span interval, an alignment, a
 * weight and a fill flag.
 */
package app.grid;

import app.text.GridAlignment;

import androidx.gridlayout.widget.GridLayout;

public final class AxisSpec {
    public static final AxisSpec UNDEFINED = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.o0, 0.0f);
    public final GridAlignment alignment;
    public final boolean fill;
    public final Interval span;
    public final float weight;

    public AxisSpec(boolean fill, Interval interval, GridAlignment alignment, float weight) {
        this.fill = fill;
        this.span = interval;
        this.alignment = alignment;
        this.weight = weight;
    }

    /**
     * An explicit alignment is returned as is. Only the shared undefined alignment falls back: to
     * GridLayout.x0 when the weight is nonzero, and otherwise to r0 for horizontal or w0 for
     * vertical.
     */
    public final GridAlignment getAbsoluteAlignment(boolean horizontal) {
        UndefinedAlignment undefined = GridLayout.o0;
        GridAlignment alignment = this.alignment;
        if (alignment != undefined) {
            return alignment;
        }
        if (this.weight == 0.0f) {
            return horizontal ? GridLayout.r0 : GridLayout.w0;
        }
        return GridLayout.x0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AxisSpec.class != obj.getClass()) {
            return false;
        }
        AxisSpec axisSpec = (AxisSpec) obj;
        // Only alignment and span count, so specs that differ just in fill or weight are equal and
        // hash alike, matching hashCode below.
        return this.alignment.equals(axisSpec.alignment) && this.span.equals(axisSpec.span);
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode() + (this.span.hashCode() * 31);
    }
}
