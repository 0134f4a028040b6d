/*
 * A suspend lambda that walks a list of string keys and fills the shared PayloadCache for each key
 * not yet cached, using a PayloadLoader. f builds a fresh copy bound to the continuation through l
 * and runs its body at once; every copy shares the same key list.
 */
package app.json;

import E6.e7_2;

import Za.Unit;

import android.util.LruCache;

import db.Continuation;

import fb.SuspendLambda;

import nb.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body that fills the payload cache for each of the given keys.
 */
public final class CachePreloadJob extends SuspendLambda implements Function2 {
    public final List keys;

    public CachePreloadJob(ArrayList keys, Continuation continuation) {
        super(2, continuation);
        this.keys = keys;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        CachePreloadJob job = (CachePreloadJob) l((Continuation) continuation, scope);
        Unit unit = Unit.a;
        job.n(unit);
        return unit;
    }

    @Override
    public final Continuation l(Continuation continuation, Object value) {
        return new CachePreloadJob((ArrayList) this.keys, continuation);
    }

    @Override
    public final Object n(Object result) {
        e7_2.b(result);
        Iterable keys = this.keys;
        // A null key list completes without doing any work.
        if (keys != null) {
            for (String key : (Iterable<String>) keys) {
                LruCache cache = PayloadCache.cache;
                PayloadLoader loader = new PayloadLoader(key, 1);
                Object value;
                // get, load and put run under the cache's monitor. Concurrent preloads of the same
                // key that also lock the cache therefore load it only once.
                synchronized (cache) {
                    value = cache.get(key);
                    if (value == null) {
                        value = loader.load();
                        cache.put(key, value);
                    }
                }
            }
        }
        return Unit.a;
    }
}
