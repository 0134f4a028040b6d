package app.accounts

import app.text.ResponseHandler
import app.ui.BaseActivity
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.widget.codeOtpView.CustomOtpView

/**
 * [ResponseHandler] for the OTP code request of [OtpCodeFragment].
 *
 * Hides the progress, shows the OTP section when both flags are set, and moves the
 * accessibility focus to the OTP view unless [focusOnError] is set.
 */
class OtpResponseHandler(
    val fragment: OtpCodeFragment,
    val focusOnError: Boolean
) : ResponseHandler() {

    override fun onResponseChecked(
        pRetourWS: ReponseWSResponse?,
        invalidOAuthGiven: Boolean,
        multiOaccesGiven: Boolean
    ) {
        val fragment = this.fragment
        val activity = fragment.activity as? BaseActivity ?: return
        activity.dismissProgress()
        // The OTP section is shown only when both response flags are true.
        if (invalidOAuthGiven && multiOaccesGiven) {
            fragment.viewModel.visible.setValue(true)
        }
        if (!focusOnError) {
            val binding = fragment.binding ?: return
            val otpView = binding.otpCustomView as CustomOtpView
            // Action 64 requests accessibility focus on the OTP view, then event 4 announces it.
            otpView.performAccessibilityAction(64, null)
            val binding2 = fragment.binding ?: return
            (binding2.otpCustomView as CustomOtpView).sendAccessibilityEvent(4)
        }
    }
}
