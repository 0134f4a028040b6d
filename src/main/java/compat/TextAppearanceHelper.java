/*
 * Sets a fixed style on a text view through setTextAppearance(int), which exists only from API 23.
 */
package compat;

import android.widget.TextView;

/**
 * Applies the text appearance of the content rows (style 0x7f1401b0) on API 23 and above.
 */
public final class TextAppearanceHelper {

    private TextAppearanceHelper() {
    }

    public static void apply(TextView textView) {
        textView.setTextAppearance(2132017584);
    }
}
