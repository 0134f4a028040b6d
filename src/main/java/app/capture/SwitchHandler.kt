package app.capture

import android.widget.Button
import app.accounts.OtpCodeFragment
import app.otp.OtpEventListener
import datasources.LocalDataSource
import datasources.RemoteDataSource
import fr.ixneria.it.widget.codeOtpView.CustomOtpView
import fr.ixneria.it.widget.codeOtpView.OtpTextView

// Roles kept: the OTP listener (27), the pager holder (12) and the data-source holders (25, 26); the CMU-C
// choice and insured-row choice listeners, which nothing built, are not kept.
public class SwitchHandler : OtpEventListener {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /** The view held for kind 12 (MessagePagerFragment's pager). */
    @JvmField
    var value: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is ignored, and target is left null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(dataSource: RemoteDataSource) {
        kind = 25
        target = dataSource
    }

    constructor(dataSource: LocalDataSource) {
        kind = 26
        target = dataSource
    }

    override fun onInteraction() {
        val fragment = target as OtpCodeFragment
        val otpTextView: OtpTextView? = (fragment.binding!!.otpCustomView as CustomOtpView).otpTextView
        val otp = otpTextView?.otp
        val viewModel = fragment.viewModel
        // This cast throws if the OTP view holds no text view, because otp is null then.
        val code = otp as String
        viewModel.summary.value = code
        (fragment.binding!!.otpCustomView as CustomOtpView).otpTextView?.setInputEnabled(false)
        fragment.binding!!.btnValiderCodeOtp.isEnabled = false
    }

    override fun onOtpComplete(otp: String) {
        (((target as OtpCodeFragment).binding!!).btnValiderCodeOtp as Button).isEnabled = true
    }
}
