/*
 * Drives the OTP screen of OtpCodeFragment through one of six handlers chosen by callbackType. The
 * visibility handler switches the layout between sending a code and entering one, and decides
 * whether submit is enabled. The error and message handlers write the string they receive into the
 * OTP view or the masked text. The submit handler stores the entered code as the view model
 * caption and passes it to LoginActivity.login. The view model's text and subtitle go with it, in
 * the places where the login submit passes the NIR and password. Every branch force-unwraps
 * binding, so each one needs the fragment's views to exist.
 */
package app.accounts

import android.view.View
import app.ui.BaseActivity
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.tools.ConnexionSuffix
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.TagConnexion
import fr.ixneria.it.widget.codeOtpView.CustomOtpView

/**
 * Callback shared by several [OtpCodeFragment] observers and click handlers.
 *
 * [callbackType] identifies which handler to execute:
 * - 0 ([TYPE_OTP_VISIBILITY]): shows/hides OTP section + hint-based submit button state
 * - 1 ([TYPE_OTP_ERROR]): shows or clears the OTP error and updates the accessibility description
 * - 2 ([TYPE_OTP_MESSAGE]): OTP message text update
 * - 3 ([TYPE_OTP_RESEND]): requests a new OTP code
 * - 4 ([TYPE_OTP_SUBMIT]): OTP submit button action — initiates login flow
 * - otherwise: requests a new OTP code and clears the entered one
 */
class OtpCallback(
    val fragment: OtpCodeFragment,
    val callbackType: Int
) : callback.ValueCallback {

    /**
     * obj is a Boolean for visibility and a String for the error and message handlers; the other
     * handlers ignore it.
     */
    override fun invoke(obj: Any?): Any {
        val fragment = this.fragment
        when {
            this.callbackType == TYPE_OTP_VISIBILITY -> {
                // Both null and false fall into the send-code layout.
                if (obj as Boolean? == true) {
                    fragment.binding!!.renseigneEmail.setText(2131952154)
                    fragment.binding!!.saisisCodeOtp.setText(2131952153)
                    fragment.binding!!.btnValiderCodeOtp.setVisibility(View.VISIBLE)
                    fragment.binding!!.btnEnvoyerCodeOtp.setVisibility(View.GONE)
                    fragment.binding!!.recevoirNouveauCodeOtp.setVisibility(View.VISIBLE)
                    (fragment.binding!!.otpCustomView as CustomOtpView).setVisibility(View.VISIBLE)
                    // The code kept in summary is put back into the OTP view, so it comes back
                    // after the layout is rebuilt.
                    val otpValue = fragment.viewModel.summary.value as String?
                    if (otpValue != null) {
                        (fragment.binding!!.otpCustomView as CustomOtpView).getOtpTextView()?.setOTP(otpValue)
                    }
                    val otpLength = fragment.viewModel.summary.value as String?
                    val otpLengthNum = otpLength?.length
                    val targetLength = (fragment.binding!!.otpCustomView as CustomOtpView).getOtpTextView()?.getLength()
                    // Submit is enabled only when the stored code fills the OTP view and hint is
                    // empty. For example, 6 of 6 digits with an empty hint enables it, while 5 of
                    // 6 disables it. A null summary compares equal only when the OTP text view is
                    // also missing.
                    if (otpLengthNum == targetLength) {
                        val keypad = fragment.viewModel.hint.value as CharSequence?
                        if (keypad == null || keypad.length == 0) {
                            fragment.binding!!.btnValiderCodeOtp.setEnabled(true)
                        } else {
                            fragment.binding!!.btnValiderCodeOtp.setEnabled(false)
                        }
                    } else {
                        fragment.binding!!.btnValiderCodeOtp.setEnabled(false)
                    }
                    // A tag is tracked each time the entry layout is shown.
                    AppUtils2.trackTag(TagConnexion(ConnexionSuffix.OTP_SAISIE), fragment.requireContext())
                } else {
                    fragment.binding!!.renseigneEmail.setText(2131952151)
                    fragment.binding!!.saisisCodeOtp.setText(2131952152)
                    fragment.binding!!.btnValiderCodeOtp.setVisibility(View.GONE)
                    fragment.binding!!.btnEnvoyerCodeOtp.setVisibility(View.VISIBLE)
                    fragment.binding!!.recevoirNouveauCodeOtp.setVisibility(View.GONE)
                    (fragment.binding!!.otpCustomView as CustomOtpView).setVisibility(View.GONE)
                    // In the send-code layout the submit button is re-enabled whatever its earlier
                    // state.
                    fragment.binding!!.btnValiderCodeOtp.setEnabled(true)
                    AppUtils2.trackTag(TagConnexion(ConnexionSuffix.OTP_NECESSAIRE), fragment.requireContext())
                }
                return Unit
            }

            this.callbackType == TYPE_OTP_ERROR -> {
                // A null message changes nothing, while an empty one clears the error.
                val errorMessage = obj as String?
                if (errorMessage != null) {
                    if (errorMessage.length > 0) {
                        val titleView = (fragment.binding!!.otpCustomView as CustomOtpView).getTitleTextView()
                        if (titleView != null) {
                            val resources = fragment.resources
                            val otpString = (fragment.binding!!.otpCustomView as CustomOtpView).getOtpTextView()?.getOtp()
                            // Digits separated by spaces so that they are read one by one
                            val spacedOtp = otpString?.toCharArray()?.joinToString(" ")
                            // The spaced code fills the description; for example, "1234" is read
                            // as "1 2 3 4". OtpScrollRunnable type 1 then focuses the view after
                            // 200 ms.
                            titleView.setContentDescription(resources.getString(2131952056, spacedOtp))
                        }
                        (fragment.binding!!.otpCustomView as CustomOtpView).postDelayed(OtpScrollRunnable(fragment, 1), 200L)
                        (fragment.binding!!.otpCustomView as CustomOtpView).setError(errorMessage)
                        (fragment.binding!!.otpCustomView as CustomOtpView).showErrorState(true)
                        // The clearing path below does not re-enable submit; only the visibility
                        // handler and the default handler enable it.
                        fragment.binding!!.btnValiderCodeOtp.setEnabled(false)
                    } else {
                        val errorView = (fragment.binding!!.otpCustomView as CustomOtpView).getTitleTextView()
                        if (errorView != null) {
                            // When cleared, the title's description falls back to its own visible
                            // text.
                            errorView.setContentDescription((fragment.binding!!.otpCustomView as CustomOtpView).getTitleTextView()?.getText())
                        }
                        (fragment.binding!!.otpCustomView as CustomOtpView).setError("")
                        (fragment.binding!!.otpCustomView as CustomOtpView).showErrorState(false)
                    }
                }
                return Unit
            }

            this.callbackType == TYPE_OTP_MESSAGE -> {
                // A null message is ignored, but an empty string is written.
                val messageText = obj as String?
                if (messageText != null) {
                    fragment.binding!!.emailMasquer.setText(messageText)
                }
                return Unit
            }

            this.callbackType == TYPE_OTP_RESEND -> {
                // Resend passes false, while the default handler passes true.
                fragment.requestOtpCode(false)
                return Unit
            }

            this.callbackType == TYPE_OTP_SUBMIT -> {
                val host = fragment.activity
                (host as BaseActivity).showProgress()
                val otpTextView = (fragment.binding!!.otpCustomView as CustomOtpView).getOtpTextView()
                val otp = otpTextView?.getOtpValue().toString()
                val captionViewModel = fragment.viewModel
                val captionSource = captionViewModel.caption
                // The entered code is saved as the caption before login, so the view model keeps
                // it.
                captionSource.setValue(otp)
                // The listener must be a LoginActivity, or the cast throws.
                val actualCallback = fragment.listener
                val text = fragment.viewModel.text.value as String?
                val subtitle = fragment.viewModel.subtitle.value as String?
                (actualCallback as LoginActivity).login(text, subtitle, otp, fragment)
                return Unit
            }

            else -> {
                // The default handler requests a new code, enables submit, clears the entered
                // digits and drops the error state.
                fragment.requestOtpCode(true)
                fragment.binding!!.btnValiderCodeOtp.setEnabled(true)
                val otpTextView2 = (fragment.binding!!.otpCustomView as CustomOtpView).getOtpTextView()
                otpTextView2?.setOTP("")
                (fragment.binding!!.otpCustomView as CustomOtpView).showErrorState(false)
                return Unit
            }
        }
    }

    /**
     * Five types are named; any other value, such as 5, runs the default handler.
     */
    companion object {
        const val TYPE_OTP_VISIBILITY: Int = 0
        const val TYPE_OTP_ERROR: Int = 1
        const val TYPE_OTP_MESSAGE: Int = 2
        const val TYPE_OTP_RESEND: Int = 3
        const val TYPE_OTP_SUBMIT: Int = 4
    }
}
