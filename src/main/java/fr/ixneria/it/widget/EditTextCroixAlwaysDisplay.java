/*
 * Puts a fixed clear icon at the end of the text field and watches touches; a finger lifted over
 * the icon's area empties the text, and any other touch goes on to normal editing.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text whose clear cross (its end drawable) always shows; touching the cross empties it.
 */
public class EditTextCroixAlwaysDisplay extends AppCompatEditText {

    public EditTextCroixAlwaysDisplay(Context context) {
        this(context, null);
    }

    public EditTextCroixAlwaysDisplay(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_close_clear_cancel, 0);
        setOnTouchListener((v, event) -> {
            // Index 2 of the relative drawables is the end one set just above; the null check
            // covers a later call that removes it.
            android.graphics.drawable.Drawable cross = getCompoundDrawablesRelative()[2];
            // The hit zone is measured from the right edge: with a width of 500, end padding 20
            // and a 48-wide icon, a lift at x 432 or more clears the text and consumes the event.
            if (cross != null && event.getAction() == android.view.MotionEvent.ACTION_UP
                    && event.getX() >= getWidth() - getPaddingEnd() - cross.getIntrinsicWidth()) {
                setText("");
                return true;
            }
            return false;
        });
    }
}
