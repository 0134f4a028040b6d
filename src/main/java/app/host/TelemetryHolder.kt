/*
 * Holds three untyped values plus a fixed kind code, and root() casts primary to the layout class
 * that kind selects.
 */
package app.host

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One holder for several roles, chosen by kind: the views of a screen (kinds 16 to 20, in primary,
 * secondary and tertiary). The session recorder's frame buffer (kind 8), which only the left-out
 * recorder used, and the roles that were copies of library or SDK code that nothing builds
 * (biometric checks, crypto objects, event-store queries, input content infos, keyframe masks,
 * night-mode location, data-binding flow listeners, screen path building, payload compression and
 * encryption, timeouts) are left out.
 */
class TelemetryHolder {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    /**
     * Set once in the constructor and never reassigned; root() switches on it.
     */
    @JvmField
    val kind: Int

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    fun root(): View? {
        return when(kind){
            // Kinds 20, 16 and 18 expect a RelativeLayout in primary, while any other kind, such
            // as 17, casts to ConstraintLayout. A view of the wrong class throws
            // ClassCastException, and a null primary returns null.
            20, 16, 18 -> primary as RelativeLayout?
            else -> primary as ConstraintLayout?
        }
    }
}
