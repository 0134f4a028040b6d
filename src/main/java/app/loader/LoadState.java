/*
 * Holds a cache key and the DataFetcher that loads its data, and checks both with
 * Preconditions.checkNotNull at construction. The exception list is always the immutable empty
 * list, so nothing can be added to it.
 */
package app.loader;

import app.key.CacheKey;
import app.util.Preconditions;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

public final class LoadState {
    public final CacheKey key;
    public final List exceptions;
    public final DataFetcher dataFetcher;

    public LoadState(CacheKey key, DataFetcher dataFetcher) {
        List emptyList = Collections.emptyList();
        Preconditions.checkNotNull("Argument must not be null", key);
        this.key = key;
        Preconditions.checkNotNull("Argument must not be null", emptyList);
        this.exceptions = emptyList;
        Preconditions.checkNotNull("Argument must not be null", dataFetcher);
        this.dataFetcher = dataFetcher;
    }
}
