package app.state2

import androidx.collection.emptyObjectIntMap
import app.touch.dispatch.Snapshot
import app.touch.dispatch.StateObject
import app.touch.dispatch.StateRecord
import app.touch.dispatch.readable
import app.touch.dispatch.sync

/**
 * Holds one cached result of a derived state with the dependency read levels it was computed from
 * and the hash that identifies those dependencies' records.
 */
class DerivedStateRecord(snapshotId: Long) : StateRecord(snapshotId) {
    /**
     * The value produced by the last calculation, or [NOT_CALCULATED].
     */
    var result: Any? = NOT_CALCULATED

    /**
     * The snapshot id for which this record was last validated.
     */
    var validityStamp: Long = 0

    /**
     * The snapshot write count at which this record was last validated.
     */
    var validityCount: Int = 0

    /**
     * The dependencies of the state when last calculated.
     */
    var dependencies = emptyObjectIntMap<StateObject>()

    /**
     * The dependency hash that belongs to [result].
     */
    var resultHash: Int = 0

    /**
     * Copies dependencies, result and hash but not the validity stamp or count, so a copied record
     * must be revalidated against its snapshot before its result is reused.
     */
    override fun assign(value: StateRecord) {
        value as DerivedStateRecord
        dependencies = value.dependencies
        result = value.result
        resultHash = value.resultHash
    }

    /**
     * Creates a new record for this state.
     */
    override fun create(): StateRecord = DerivedStateRecord(Long.MAX_VALUE)

    /**
     * A result counts as valid when it was already confirmed for this snapshot id and write count,
     * or when the dependency hash recomputed now still equals the stored one.
     */
    fun isValid(snapshot: Snapshot): Boolean {
        val needsCompute = sync {
            val validity = validityStamp == snapshot.id &&
                    validityCount == snapshot.writeCount
            validity.not()
        }
        // The hash is recomputed only when the cached stamp does not match, since a matching id
        // and write count means no write could have happened since the last confirmation.
        return if (result === NOT_CALCULATED || ((needsCompute) && resultHash != computeHash(
                snapshot
            ))
        ) false
        else {
            if (needsCompute) {
                // The dependencies did not change, so remember the snapshot for which
                // this result was confirmed as still valid.
                sync {
                    validityStamp = snapshot.id
                    validityCount = snapshot.writeCount
                }
            }
            true
        }
    }

    /**
     * Combines identity and snapshot id of each direct dependency's readable record, so a new
     * record for any dependency changes the hash. No dependencies gives the seed value 7.
     */
    fun computeHash(snapshot: Snapshot): Int {
        var result = 7
        val dependencies = sync { dependencies }
        if (dependencies.size == 0) return 7
        // Observers are told about the nested reads, and done runs in finally so start and done
        // stay paired even when a refresh throws.
        val observers = derivedStateObservers()
        observers.forEach { it.start() }
        try {
            dependencies.forEach { state, readLevel ->
                // Only direct dependencies take part in the hash.
                if (readLevel == 1) {
                    // A derived dependency is refreshed first so its record reflects the current
                    // snapshot before it is hashed.
                    val record = if (state is DerivedState<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (state as DerivedState<Any?>).run {
                            refreshable(
                                readable(record, snapshot),
                                snapshot,
                                false,
                                calculation
                            )
                        }
                    } else readable(state.firstStateRecord, snapshot)
                    result = 31 * result + System.identityHashCode(record)
                    result = 31 * result + record.snapshotId.hashCode()
                }
            }
        } finally {
            observers.forEach { it.done() }
        }
        return result
    }

    companion object {
        /**
         * Sentinel compared by identity, so that null stays a valid calculated result.
         */
        val NOT_CALCULATED = Any()
    }
}
