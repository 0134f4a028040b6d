/*
 * Same OTP block as CustomOtpView, declaring only the two-argument constructor that layout
 * inflation uses.
 */
package fr.ixneria.it.widget.codeOtpView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The OTP code block under the name that the code-OTP screen's layout gives it.
 */
public class OtpCustomView extends CustomOtpView {

    public OtpCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
