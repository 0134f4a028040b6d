/*
 * Fixed-capacity LIFO pool: acquire returns the most recently stored item and clears its slot, or
 * returns null when the pool is empty.
 */
package app.pool

import geoApiService.MenuAction

open class ObjectPool(maxSize: Int) : MenuAction {
    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    val items: Array<Any?> = arrayOfNulls<Any?>(maxSize)
    var size: Int = 0

    constructor() : this(256)

    /**
     * Adds without a duplicate check and silently drops obj when the pool is full.
     */
    fun push(obj: Any?) {
        if (size < items.size) {
            items[size++] = obj
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> acquire(): T? {
        if (size > 0) {
            val item = items[--size] as T
            items[size] = null
            return item
        }
        return null
    }

    /**
     * Throws if the same instance is already pooled, and returns false when the pool is full.
     */
    override fun release(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }
}
