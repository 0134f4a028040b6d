/*
 * Keeps a MutableScatterMap in which a key holds either one value or a MutableScatterSet of
 * values; a single value becomes a set on the second distinct add, and a key is removed once its
 * value or set is gone.
 */
package app.core

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

// A key maps either to a single value or to a set of values.
@Suppress("UNCHECKED_CAST")
fun MutableScatterMap<Any, Any>.putMerging(key: Any, value: Any) {
    compute(key) { _, existing ->
        when {
            existing == null -> value
            existing is MutableScatterSet<*> -> (existing as MutableScatterSet<Any>).also { it.add(value) }
            // Adding the same instance again keeps it as a single value, while an equal but
            // distinct object starts a set.
            existing === value -> existing
            else -> MutableScatterSet<Any>().also { it.add(existing); it.add(value) }
        }
    }
}

fun scopeMapOf(): MutableScatterMap<Any, Any> = MutableScatterMap()

@Suppress("UNCHECKED_CAST")
fun MutableScatterMap<Any, Any>.removeValue(key: Any, value: Any): Boolean {
    val current = get(key) ?: return false
    val removed = when {
        current is MutableScatterSet<*> -> (current as MutableScatterSet<Any>).remove(value)
            .also { wasRemoved -> if (wasRemoved && current.isEmpty()) remove(key) }
        // A single value is matched with equals here, but removeFromAllSets matches it by
        // identity.
        current == value -> { remove(key); true }
        else -> false
    }
    return removed
}

@Suppress("UNCHECKED_CAST")
fun MutableScatterMap<Any, Any>.removeFromAllSets(value: Any) {
    removeIf { _, stored ->
        val isEmpty = when {
            stored is MutableScatterSet<*> -> (stored as MutableScatterSet<Any>).remove(value).let { stored.isEmpty() }
            stored === value -> true
            else -> false
        }
        isEmpty
    }
}
