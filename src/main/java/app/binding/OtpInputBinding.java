package app.binding;

import android.view.View;
import android.widget.TextView;

import ui.binding.BindingMapper;
import fr.ixneria.it.widget.codeOtpView.CustomOtpView;

/**
 * Abstract binding for an OTP entry screen with a title and subtitle.
 */
public abstract class OtpInputBinding extends BindingMapper {
    public static final int DEFAULT_VALUE;

    public final CustomOtpView otpView;

    public final TextView subtitleView;

    public final TextView titleView;

    static {
        // Always 0; nothing in this class reads it.
        DEFAULT_VALUE = 0;
    }

    public OtpInputBinding(View view, CustomOtpView customotpView, TextView textview, TextView textview1) {
        super(null, view, 0);
        otpView = customotpView;
        titleView = textview;
        subtitleView = textview1;
    }

}
