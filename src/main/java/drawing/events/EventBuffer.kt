/*
 * Keeps a list of items behind the instance lock. Callers can append recorded events, drain the
 * list as a snapshot, apply trim values from non-hidden entries to a Path, or find the first
 * handler whose type accepts a class.
 */
package drawing.events

import android.graphics.Path
import address.AddressDetailFragment
import recording.RecordedEvent
import fields.FieldClickListener
import resources.RessourceType

class EventBuffer(kind: Int) {

    @JvmField
    val items: ArrayList<Any>

    init {
        items = when (kind) {
            1 -> ArrayList()
            2 -> ArrayList()
            3 -> ArrayList()
            else -> ArrayList()
        }
    }

    @Synchronized
    fun drainEvents(): List<Any> {
        // Copying before clearing hands the caller a snapshot that later adds cannot change.
        val copy = items.toList()
        items.clear()
        return copy
    }

    @Synchronized
    fun addEvent(event: RecordedEvent) {
        items.add(event)
    }

    @Synchronized
    fun drawEffects(path: Path) {
        for (i in items.size - 1 downTo 0) {
            val click = items[i] as FieldClickListener?
            val type = RessourceType.sharedState
            if (click?.hidden == false) {
                // After the divisions, a start of 25 becomes 0.25 and an offset of 90 becomes
                // 0.25.
                RessourceType.applyTrimPath(
                    path,
                    click.start.floatValue() / 100f,
                    click.end.floatValue() / 100f,
                    click.offset.floatValue() / 360f
                )
            }
        }
    }

    @Synchronized
    fun findHandler(target: Class<*>): AddressDetailFragment? {
        for (entry in items) {
            val binder = entry as CheckedChangeListener
            // This matches when target is the stored type or a subtype of it, and the earliest
            // such entry in list order wins.
            if (binder.type.isAssignableFrom(target)) {
                return binder.handler
            }
        }
        return null
    }
}
