/*
 * LRU cache whose eviction hook returns each removed PoolKey to the shared pool under the pool's
 * lock, so PoolKey.obtain can reuse it.
 */
package app.loader;

import app.util.LruCacheBase;

import java.util.ArrayDeque;

public final class PoolReleaser extends LruCacheBase {
    @Override // app.util.LruCacheBase
    public final void onEntryRemoved(Object value, Object entryValue) {
        PoolKey key = (PoolKey) value;
        key.getClass();
        ArrayDeque arrayDeque = PoolKey.pool;
        synchronized (arrayDeque) {
            arrayDeque.offer(key);
        }
    }

    public PoolReleaser(long max) {
        super(max);
    }
}
