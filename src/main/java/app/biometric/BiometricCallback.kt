/*
 * One method per prompt outcome; an error also carries its id and a nullable message.
 */
package app.biometric

/** Receives the outcome of a biometric prompt. */
interface BiometricCallback {
    fun onAuthError(errMsgId: Int, errorMessage: CharSequence?)

    fun onAuthSucceeded()

    fun onAuthFailed()
}
