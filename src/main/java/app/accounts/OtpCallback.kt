package app.accounts

import android.view.View
import android.widget.Button
import android.widget.TextView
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

    override fun invoke(obj: Any?): Any {
        val fragment = this.fragment
        when {
            this.callbackType == TYPE_OTP_VISIBILITY -> {
                // A null value is treated as false and shows the OTP-required screen.
                if (obj as Boolean? == true) {
                    val binding = fragment.binding!!
                    (binding.renseigneEmail as TextView).setText(2131952154)
                    val binding2 = fragment.binding!!
                    (binding2.saisisCodeOtp as TextView).setText(2131952153)
                    val binding3 = fragment.binding!!
                    (binding3.btnValiderCodeOtp as Button).setVisibility(View.VISIBLE)
                    val binding4 = fragment.binding!!
                    (binding4.btnEnvoyerCodeOtp as Button).setVisibility(View.GONE)
                    val binding5 = fragment.binding!!
                    (binding5.recevoirNouveauCodeOtp as Button).setVisibility(View.VISIBLE)
                    val binding6 = fragment.binding!!
                    (binding6.otpCustomView as CustomOtpView).setVisibility(View.VISIBLE)
                    val otpValue = fragment.viewModel.summary.value as String?
                    if (otpValue != null) {
                        val binding7 = fragment.binding!!
                        (binding7.otpCustomView as CustomOtpView).getOtpTextView()?.setOTP(otpValue)
                    }
                    val otpLength = fragment.viewModel.summary.value as String?
                    val otpLengthNum = otpLength?.length
                    val binding8 = fragment.binding!!
                    val targetLength = (binding8.otpCustomView as CustomOtpView).getOtpTextView()?.getLength()
                    // The submit button is enabled only when the entered code fills the whole OTP
                    // length and no hint is set; a null summary never matches a non-null length.
                    if (otpLengthNum == targetLength) {
                        val keypad = fragment.viewModel.hint.value as CharSequence?
                        if (keypad == null || keypad.length == 0) {
                            val binding9 = fragment.binding!!
                            (binding9.btnValiderCodeOtp as Button).setEnabled(true)
                        } else {
                            val binding9 = fragment.binding!!
                            (binding9.btnValiderCodeOtp as Button).setEnabled(false)
                        }
                    } else {
                        val binding9 = fragment.binding!!
                        (binding9.btnValiderCodeOtp as Button).setEnabled(false)
                    }
                    // Posts a tag for the entry step; the other branch posts the OTP-needed tag.
                    AppUtils2.trackTag(TagConnexion(ConnexionSuffix.OTP_SAISIE), fragment.requireContext())
                } else {
                    val binding10 = fragment.binding!!
                    (binding10.renseigneEmail as TextView).setText(2131952151)
                    val binding11 = fragment.binding!!
                    (binding11.saisisCodeOtp as TextView).setText(2131952152)
                    val binding12 = fragment.binding!!
                    (binding12.btnValiderCodeOtp as Button).setVisibility(View.GONE)
                    val binding13 = fragment.binding!!
                    (binding13.btnEnvoyerCodeOtp as Button).setVisibility(View.VISIBLE)
                    val binding14 = fragment.binding!!
                    (binding14.recevoirNouveauCodeOtp as Button).setVisibility(View.GONE)
                    val binding15 = fragment.binding!!
                    (binding15.otpCustomView as CustomOtpView).setVisibility(View.GONE)
                    // In this state the primary button is hidden but left enabled.
                    val binding16 = fragment.binding!!
                    (binding16.btnValiderCodeOtp as Button).setEnabled(true)
                    AppUtils2.trackTag(TagConnexion(ConnexionSuffix.OTP_NECESSAIRE), fragment.requireContext())
                }
                return Unit
            }

            this.callbackType == TYPE_OTP_ERROR -> {
                val errorMessage = obj as String?
                if (errorMessage != null) {
                    // A non-empty message shows the error; an empty one clears it; null changes
                    // nothing.
                    if (errorMessage.length > 0) {
                        val binding = fragment.binding!!
                        val titleView = (binding.otpCustomView as CustomOtpView).getTitleTextView()
                        if (titleView != null) {
                            val resources = fragment.resources
                            val binding2 = fragment.binding!!
                            val otpString = (binding2.otpCustomView as CustomOtpView).getOtpTextView()?.getOtp()
                            // Digits separated by spaces so that they are read one by one
                            val spacedOtp = otpString?.toCharArray()?.joinToString(" ")
                            titleView.setContentDescription(resources.getString(2131952056, spacedOtp))
                        }
                        val binding3 = fragment.binding!!
                        (binding3.otpCustomView as CustomOtpView).postDelayed(OtpScrollRunnable(fragment, 1), 200L)
                        val binding4 = fragment.binding!!
                        (binding4.otpCustomView as CustomOtpView).setError(errorMessage)
                        val binding5 = fragment.binding!!
                        (binding5.otpCustomView as CustomOtpView).showErrorState(true)
                        val binding6 = fragment.binding!!
                        (binding6.btnValiderCodeOtp as Button).setEnabled(false)
                    } else {
                        val binding7 = fragment.binding!!
                        val errorView = (binding7.otpCustomView as CustomOtpView).getTitleTextView()
                        if (errorView != null) {
                            val binding8 = fragment.binding!!
                            errorView.setContentDescription((binding8.otpCustomView as CustomOtpView).getTitleTextView()?.getText())
                        }
                        val binding9 = fragment.binding!!
                        (binding9.otpCustomView as CustomOtpView).setError("")
                        val binding10 = fragment.binding!!
                        (binding10.otpCustomView as CustomOtpView).showErrorState(false)
                    }
                }
                return Unit
            }

            this.callbackType == TYPE_OTP_MESSAGE -> {
                val messageText = obj as String?
                if (messageText != null) {
                    val binding = fragment.binding!!
                    (binding.emailMasquer as TextView).setText(messageText)
                }
                return Unit
            }

            this.callbackType == TYPE_OTP_RESEND -> {
                fragment.requestOtpCode(false)
                return Unit
            }

            this.callbackType == TYPE_OTP_SUBMIT -> {
                val host = fragment.activity
                (host as BaseActivity).showProgress()
                val binding = fragment.binding!!
                val otpTextView = (binding.otpCustomView as CustomOtpView).getOtpTextView()
                // A null OTP view gives the string "null" here, since toString is called on a
                // nullable value.
                val otp = otpTextView?.getOtpValue().toString()
                val captionViewModel = fragment.viewModel
                val captionSource = captionViewModel.caption
                captionSource.setValue(otp)
                val actualCallback = fragment.listener
                val text = fragment.viewModel.text.value as String?
                val subtitle = fragment.viewModel.subtitle.value as String?
                (actualCallback as LoginActivity).login(text, subtitle, otp, fragment)
                return Unit
            }

            else -> {
                // Requests a new code with true, then re-enables submit and clears the entered
                // code and error state.
                fragment.requestOtpCode(true)
                val binding6 = fragment.binding!!
                (binding6.btnValiderCodeOtp as Button).setEnabled(true)
                val binding7 = fragment.binding!!
                val otpTextView2 = (binding7.otpCustomView as CustomOtpView).getOtpTextView()
                otpTextView2?.setOTP("")
                val binding8 = fragment.binding!!
                (binding8.otpCustomView as CustomOtpView).showErrorState(false)
                return Unit
            }
        }
    }

    companion object {
        const val TYPE_OTP_VISIBILITY: Int = 0
        const val TYPE_OTP_ERROR: Int = 1
        const val TYPE_OTP_MESSAGE: Int = 2
        const val TYPE_OTP_RESEND: Int = 3
        const val TYPE_OTP_SUBMIT: Int = 4
    }
}
