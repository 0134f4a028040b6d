/*
 * Abstract data-bound holder for an OTP entry screen: a CustomOtpView and two text views passed to
 * the constructor and passed on to BindingMapper with the root view. inflate delegates to
 * DataBindingUtil with the view_saisie_otp_generique layout and returns the binding it produces.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.ixneria.it.R;
import ui.binding.BindingMapper;
import ui.binding.DataBindingUtil;
import fr.ixneria.it.widget.codeOtpView.CustomOtpView;

public abstract class OtpInputBinding extends BindingMapper {
    public static final int DEFAULT_VALUE;

    public final CustomOtpView otpView;

    public final TextView subtitleView;

    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public OtpInputBinding(View view, CustomOtpView customotpView, TextView textview, TextView textview1) {
        super(null, view, 0);
        otpView = customotpView;
        // The third and fourth constructor arguments become titleView and subtitleView, in that
        // order.
        titleView = textview;
        subtitleView = textview1;
    }

    public static OtpInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_saisie_otp_generique, parent, attachToParent);
    }

}
