/*
 * Margin layout params with zero width and height, and a row and column span both fixed at 1.
 */
package fr.ixneria.it.widget;

import android.view.ViewGroup;

public final class SpanLayoutParams extends ViewGroup.MarginLayoutParams {
    public final int rowSpan;
    public final int columnSpan;

    public SpanLayoutParams() {
        super(0, 0);
        this.rowSpan = 1;
        this.columnSpan = 1;
    }
}
