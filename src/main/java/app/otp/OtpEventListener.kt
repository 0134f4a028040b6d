/*
 * Callbacks from a one-time-code field, the second carrying the full code.
 */
package app.otp

/** Told when the user types in a one-time-code field, and when the code is complete. */
interface OtpEventListener {
    fun onInteraction()

    fun onOtpComplete(otp: String)
}
