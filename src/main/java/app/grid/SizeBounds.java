/*
 * Accumulates the largest extents before and after an alignment line for grid children. Bit 2 of
 * flags marks a bounds that size(false) reports as 100000. reset sets both extents to
 * Integer.MIN_VALUE so the first include adopts its values outright, and sets that bit.
 */
package app.grid;

import app.text.GridAlignment;

import android.util.LogPrinter;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import common.StringUtils;

public class SizeBounds {
    public int after;
    public int before;
    public int flags;

    public SizeBounds() {
        reset();
    }

    public int getOffset(GridLayout gridLayout, View view, GridAlignment alignment, int size, boolean hasWeights) {
        // The offset is the accumulated before extent minus the view's own alignment value, so
        // before 20 and alignment value 8 give 12.
        return this.before - alignment.getAlignmentValue(view, size, gridLayout.getLayoutMode());
    }

    public void include(int before, int after) {
        this.before = Math.max(this.before, before);
        this.after = Math.max(this.after, after);
    }

    public void reset() {
        this.before = Integer.MIN_VALUE;
        this.after = Integer.MIN_VALUE;
        this.flags = 2;
    }

    public int size(boolean isForward) {
        if (!isForward) {
            LogPrinter logPrinter = GridLayout.i;
            // a stretchable span is reported as effectively unbounded
            if ((this.flags & 2) != 0) {
                return 100000;
            }
        }
        // With no include since reset, both fields are Integer.MIN_VALUE and the int sum wraps to
        // 0.
        return this.before + this.after;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bounds{before=");
        sb.append(this.before);
        sb.append(", after=");
        return StringUtils.appendIntAndChar(sb, this.after, '}');
    }
}
