package app.text

import platform.SdkVersionHolder
import suppression.ThrowableSuppression

public fun Throwable.addSuppressedCompat(exception: Throwable): Unit {
    // A throwable cannot suppress itself; the platform method would throw in that case.
    if (this === exception) return
    val sdkVersion = SdkVersionHolder.version
    // Below API 19 the suppression goes through the reflective method
    if (sdkVersion != null && sdkVersion < 19) {
        // If the reflective method is unavailable, the exception is silently dropped.
        ThrowableSuppression.addSuppressedMethod?.invoke(this, exception)
    } else {
        addSuppressed(exception)
    }
}
