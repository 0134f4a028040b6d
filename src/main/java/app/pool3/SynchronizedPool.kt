/*
 * Runs every acquire and release of the inherited pool under one private lock, so concurrent
 * callers never overlap.
 */
package app.pool3

import app.pool.ObjectPool

/**
 * A thread-safe object pool implementation.
 */
class SynchronizedPool(maxSize: Int) : ObjectPool(maxSize) {
    private val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun <T> acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
