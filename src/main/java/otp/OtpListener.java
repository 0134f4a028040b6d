/*
 * Adds onOtpCompleted to the inherited onOtpChanged, so implementers must provide both.
 */
package otp;

/**
 * Listener of an OTP code input: told of every change of the code and once it is complete.
 */
public interface OtpListener extends OnOtpChangeListener {
    void onOtpCompleted();
}
