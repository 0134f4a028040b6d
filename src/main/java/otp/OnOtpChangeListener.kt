/*
 * A single-method interface; OtpListener extends it with a completion callback.
 */
package otp

/** Told each time the code typed in a one-time-code field changes. */
interface OnOtpChangeListener {
    fun onOtpChanged(otp: String)
}
