package app.cache2;

import D2.F_2;
import D2.s_2;

import F2.d_2;

import X2.j_2;

/**
 * LRU cache with size-based eviction. Entry sizes come from {@code d(Object)};
 * evicted values are handed to the removal listener.
 */
public final class SizeTrackingCache extends j_2 {

    public d_2 evictionListener;

    public SizeTrackingCache(long maxSize) {
        super(maxSize);
    }

    /**
     * A null value is charged size 1 and is never cast.
     */
    @Override
    public final int d(Object value) {
        return value == null ? 1 : ((F_2) value).b();
    }

    /**
     * Forwards the removed value only when a listener is set and the value is non-null.
     */
    @Override
    public final void e(Object key, Object value) {
        F_2 resource = (F_2) value;
        d_2 listener = this.evictionListener;
        if (listener != null && resource != null) {
            ((s_2) listener).e.t(resource, true);
        }
    }

    // Empties the cache on background trim levels; trims to half the maximum size on lower levels that still ask for memory
    public final void trimToLevel(int level) {
        // RUNNING_CRITICAL is numerically below UI_HIDDEN, so it needs its own equality test.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            g(0L);
        } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN ||
                level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            long maxSize;
            synchronized (this) {
                // Read under this object's monitor.
                maxSize = this.a;
            }
            // E.g. a maximum of 100 gives 50.
            g(maxSize / 2);
        }
    }
}
