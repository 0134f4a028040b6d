/*
 * Immutable value holding a view, its payload and an unresponsive flag, with equality, hashing and
 * text built from all three fields.
 */
package app.gesture

import android.view.View
import app.profile.StubHandler

class GestureTarget(
    val view: View,
    val payload: TapPayload,
    val isUnresponsive: Boolean
) {
    /**
     * A single StubHandler(12) shared by every caller, created with the class.
     */
    companion object {
        val instance = StubHandler(12)
    }

    /**
     * Two targets are equal only when view, payload and flag all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GestureTarget) {
            return false
        }
        val item = other
        if (this.view != item.view) {
            return false
        }
        if (this.payload != item.payload) {
            return false
        }
        if (this.isUnresponsive != item.isUnresponsive) {
            return false
        }
        return true
    }

    /**
     * Matches equals; view hash 1, payload hash 2 and true give (1*31+2)*31+1 = 1024.
     */
    override fun hashCode(): Int {
        val h = this.view.hashCode()
        val i1 = (h * 31) + this.payload.hashCode()
        return (i1 * 31) + (if (this.isUnresponsive) 1 else 0)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GestureTarget(view=")
        sb.append(this.view)
        sb.append(", payload=")
        sb.append(this.payload)
        sb.append(", isUnresponsive=")
        sb.append(this.isUnresponsive)
        sb.append(')')
        return sb.toString()
    }
}
