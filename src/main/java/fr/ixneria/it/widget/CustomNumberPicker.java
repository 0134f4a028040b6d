/*
 * Number picker that turns off wrap-around of its selector wheel when built; it has only the
 * attribute constructor used for inflation from a layout.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Number picker of the status choice dialog; the wheel does not wrap around.
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
    }
}
