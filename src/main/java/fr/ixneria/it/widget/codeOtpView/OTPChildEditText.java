/*
 * Hidden input layer of the OTP boxes: it takes the keystrokes while the boxes draw the digits,
 * and its length filter keeps the text within the code length.
 */
package fr.ixneria.it.widget.codeOtpView;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Transparent edit text laid over the digit boxes of an OtpTextView: it takes the typing, the
 * boxes show it.
 */
public class OTPChildEditText extends AppCompatEditText {

    public OTPChildEditText(Context context) {
        this(context, null);
    }

    public OTPChildEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setMaxLength(int length) {
        // Replaces every filter the field had; with a length of 6, a seventh digit is rejected.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
