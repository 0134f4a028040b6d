/*
 * save and handle both go through keep, which records the value and pushes it to the registered
 * readers while holding the object's lock.
 */
package app.context

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation

/**
 * Keeps the last value saved (a simulation, its bulletins or its help-file state) for each reader:
 * every read of [channel] gets a channel of its own holding that value, so a reader that consumes
 * it leaves it for the next one. With [handsOn] (the pay slips, whose screen keeps reading while a
 * document is added), each value saved later is also handed to the readers still reading.
 */
class SimulationGateway(private val handsOn: Boolean = false) : CheckedChangeListener {
    /**
     * saved tells a saved null apart from nothing saved, so a new reader gets null only after null
     * was saved.
     */
    @Volatile private var saved = false
    @Volatile private var last: Any? = null
    private val readers = CopyOnWriteArrayList<Channel<Any?>>()

    /** Taken under the lock of [keep], so a value saved while a reader registers is not lost to it. */
    val channel: ReceiveChannel<Any?>
        get() = synchronized(this) {
            // CONFLATED keeps only the newest value, so a slow reader sees the latest save rather
            // than a backlog.
            Channel<Any?>(Channel.CONFLATED).also { if (saved) it.trySend(last); if (handsOn) readers.add(it) }
        }

    suspend fun save(value: Any?) {
        keep(value)
    }

    override fun handle(continuation: Continuation<*>, value: Any?): Any? {
        keep(value)
        return Unit
    }

    private fun keep(value: Any?) = synchronized(this) {
        last = value
        saved = true
        // A reader whose channel is closed fails trySend and leaves the list.
        readers.removeAll { it.trySend(value).isClosed }
    }
}
