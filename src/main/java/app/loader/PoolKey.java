/*
 * Pooled key made of an object plus a width and height, reused through a shared ArrayDeque. obtain
 * takes a released instance or makes a new one and resets its fields, and PoolReleaser puts
 * instances back. Equality and hashing use all three fields.
 */
package app.loader;

import app.util.CharTable;

import java.util.ArrayDeque;

public final class PoolKey {
    // Released keys kept for reuse by obtain()
    public static final ArrayDeque pool;
    public int height;
    public Object key;
    public int width;

    static {
        char[] chars = CharTable.CHARS;
        pool = new ArrayDeque(0);
    }

    public static PoolKey obtain(Object str) {
        PoolKey poll;
        ArrayDeque arrayDeque = pool;
        // The deque is shared between threads, so polling happens under its lock.
        synchronized (arrayDeque) {
            poll = (PoolKey) arrayDeque.poll();
        }
        if (poll == null) {
            poll = new PoolKey();
        }
        poll.key = str;
        poll.height = 0;
        poll.width = 0;
        return poll;
    }

    @Override // java.lang.Object
    public final boolean equals(Object str) {
        if (!(str instanceof PoolKey)) {
            return false;
        }
        PoolKey poolKey = (PoolKey) str;
        if (this.height == poolKey.height && this.width == poolKey.width && this.key.equals(poolKey.key)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For example, key hash 100, width 2 and height 3 give 100 + (2*31+3)*31 = 100 + 2015 =
        // 2115.
        return this.key.hashCode() + (((this.width * 31) + this.height) * 31);
    }
}
