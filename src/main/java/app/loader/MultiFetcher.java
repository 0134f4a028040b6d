/*
 * DataFetcher that tries a list of fetchers in order. It is the callback for each of them, so it
 * can move to the next one on failure or on null data. Failures go into a list taken from the
 * MenuAction pool when a load starts, and cleanup returns that list to the pool. When the last
 * fetcher fails, the collected failures are reported together. A flag remembers cancellation, so a
 * cancel that arrives during a load still stops later fetchers.
 */
package app.loader;

import app.key.EventType;
import app.pool3.MenuAction;
import app.util.Preconditions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
    public DataFetcher.DataCallback callback;
    public final List fetchers;
    public int currentIndex;
    public List exceptions;
    public boolean isCancelled;
    public Priority priority;
    public final MenuAction pool;

    public MultiFetcher(ArrayList arrayList, MenuAction menuAction) {
        this.pool = menuAction;
        // An empty list is rejected because getDataClass, getDataSource and the first loadData all
        // read index 0.
        if (!arrayList.isEmpty()) {
            this.fetchers = arrayList;
            this.currentIndex = 0;
            return;
        }
        throw new IllegalArgumentException("Must not be empty.");
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final Class getDataClass() {
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            this.pool.release(list);
        }
        this.exceptions = null;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cleanup();
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final EventType getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cancel() {
        this.isCancelled = true;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cancel();
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) this.pool.acquire();
        ((DataFetcher) this.fetchers.get(this.currentIndex)).loadData(priority, this);
        // If the load was cancelled during the call above, cancelling again also stops the fetcher
        // that was just started.
        if (this.isCancelled) {
            cancel();
        }
    }

    // Moves on to the next fetcher, or reports all collected failures once none is left
    public final void startNextOrFail() {
        if (!this.isCancelled) {
            // With three fetchers, failures at index 0 and 1 move on to the next one, while a
            // failure at index 2 falls through and reports.
            if (this.currentIndex < this.fetchers.size() - 1) {
                this.currentIndex++;
                loadData(this.priority, this.callback);
                return;
            }
            Preconditions.assertNotNull(this.exceptions);
            // The exceptions are copied into a new list, so the report stays valid after cleanup
            // returns the pooled list.
            this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public final void onLoadFailed(Exception exc) {
        List list = this.exceptions;
        Preconditions.checkNotNull("Argument must not be null", list);
        list.add(exc);
        startNextOrFail();
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public final void onDataReady(Object obj) {
        // Null data counts as a miss and moves on to the next fetcher, but no exception is
        // recorded for it.
        if (obj != null) {
            this.callback.onDataReady(obj);
        } else {
            startNextOrFail();
        }
    }
}
