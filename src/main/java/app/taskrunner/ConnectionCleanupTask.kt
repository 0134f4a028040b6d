/*
 * Runs one of three jobs chosen by kind, returning the next delay in nanoseconds or -1 to stop, as
 * NamedTask defines. Kind 0 runs a block once, kind 1 scans an l_2 pool and may evict its
 * longest-idle connection, and any other kind pings an s_2 connection. The scan sorts connections
 * into in use and idle. It then compares the longest idle time with pool.b and the idle count with
 * pool.a to decide between waiting and evicting.
 */
package app.taskrunner

import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import Rb.b_2
import Ub.k_2
import Ub.l_2
import Xb.s_2

class ConnectionCleanupTask(
    name: String,
    private val kind: Int,
    private val target: Any,
    ) : NamedTask(name, cancelable = true) {
    constructor(connectionPool: l_2, name: String) : this(name, 1, connectionPool)

    override fun runOnce(): Long {
        when(kind) {
            // bloc à exécuter
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit)()
                return -1L
            }
            // nettoyage du pool : ferme la connexion inactive la plus ancienne si besoin
            1 -> {
                val pool = target as l_2
                val now = System.nanoTime()
                var idleConnectionCount = 0
                // Starts at the minimum so the first idle connection always replaces it.
                var longestIdleDurationNs = Long.MIN_VALUE
                var longestIdleConnection: k_2? = null
                var inUseConnectionCount = 0
                @Suppress("UNCHECKED_CAST")
                for (connection in pool.e as ConcurrentLinkedQueue<k_2>) {
                    synchronized(connection) {
                        if (pool.b(connection, now) > 0) {
                            inUseConnectionCount++
                        } else {
                            idleConnectionCount++
                            val idleDurationNs = now - connection.q
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleConnection = connection
                                longestIdleDurationNs = idleDurationNs
                            }
                        }
                    }
                }
                var result = pool.b
                if (longestIdleDurationNs < result && idleConnectionCount <= pool.a) {
                    if (idleConnectionCount > 0) {
                        // The next check comes when the longest idler would reach pool.b: with
                        // pool.b at 300000 and 100000 ns idle, it comes after 200000.
                        result -= longestIdleDurationNs
                    } else if (inUseConnectionCount <= 0) {
                        // With no connections at all, -1 stops rescheduling.
                        result = -1L
                    }
                } else {
                    val connection = longestIdleConnection!!
                    synchronized(connection) {
                        result = 0L
                        if (!connection.p.isEmpty()) {
                            return result
                        }
                        // If q no longer matches the value read during the scan, removal is
                        // skipped and 0 asks for an immediate rerun.
                        if (connection.q + longestIdleDurationNs != now) {
                            return result
                        }
                        connection.j = true
                        pool.e.remove(connection)
                    }
                    b_2.e(connection.d!!)
                    if (pool.e.isEmpty()) {
                        pool.c.a()
                    }
                }
                return result
            }
            // ping de la connexion
            else -> {
                val connection = target as s_2
                try {
                    connection.t0.r(2, 0, false)
                } catch (e: IOException) {
                    // An IOException from the ping goes to connection.f; in either case the task
                    // is not rescheduled.
                    connection.f(e)
                }
                return -1L
            }
        }

    }

}
