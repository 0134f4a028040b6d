package app.accounts

import android.view.View
import androidx.core.widget.NestedScrollView
import fr.ixneria.it.widget.codeOtpView.CustomOtpView

/**
 * Runnable acting on the views of [OtpCodeFragment].
 *
 * [runnableType] identifies which behavior to execute:
 * - 0 ([TYPE_SCROLL_TO_RESEND]): scroll to make resend button visible
 * - otherwise: moves the focus to the OTP view and announces it for accessibility
 */
class OtpScrollRunnable(
    val fragment: OtpCodeFragment,
    val runnableType: Int
) : Runnable {

    override fun run() {
        when {
            this.runnableType == TYPE_SCROLL_TO_RESEND -> {
                val binding = fragment.binding
                // Binding may be null once the view is destroyed, so a late post does nothing
                // instead of throwing.
                if (binding != null) {
                    val scrollView = binding.codeOtpFragmentScroll as NestedScrollView
                    val y = binding.recevoirNouveauCodeOtp.getTop()
                    // Scrolls so the top of the resend button reaches the top of the scroll view.
                    scrollView.smoothScrollTo(0, y)
                }
            }

            else -> {
                val binding2 = fragment.binding
                if (binding2 != null) {
                    val otpView: View = binding2.otpCustomView as CustomOtpView
                    otpView.requestFocus()
                    otpView.sendAccessibilityEvent(4)
                    otpView.sendAccessibilityEvent(8)
                }
            }
        }
    }

    companion object {
        const val TYPE_SCROLL_TO_RESEND: Int = 0
    }
}
