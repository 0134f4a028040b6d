/*
 * Circular progress bar that is switched to indeterminate mode when built, so it spins without
 * showing any amount of progress.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate circular progress indicator.
 */
public class CircularProgressWheel extends ProgressBar {

    public CircularProgressWheel(Context context) {
        this(context, null);
    }

    public CircularProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
