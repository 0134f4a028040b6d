/*
 * A static binding helper that skips setText when the new text matches the text already shown.
 */
package adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Sets a bound text on a view only when it changed, so that an unchanged value does not reset the
 * cursor or trigger a layout pass.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // A null text counts as equal to an empty shown text, so binding null over "" does
        // nothing.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Spanned text is compared with its own equals, not through TextUtils.equals.
        if (text instanceof Spanned) {
            if (text.equals(old)) {
                return;
            }
        } else if (text != null && old != null && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
