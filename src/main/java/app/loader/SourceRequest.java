/*
 * Registry of loader entries keyed by model and data class, used to build DataSources on demand.
 * getLoader builds every entry that accepts the requested pair and merges several results into one
 * ResourceLoader. buildLoaders matches on the model class alone, and getDataClasses lists the
 * distinct data classes for a model. The inFlight set marks entries that are being built, so a
 * factory that calls back into getLoader does not build itself again.
 */
package app.loader;

import app.collector.ViewModelProviderFactory;
import app.pool3.MenuAction;

import com.bumptech.glide.Registry$NoModelLoaderAvailableException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class SourceRequest {
    /**
     * Shared by every instance, and each SourceRequest uses it as its multiFactory.
     */
    public static final CameraDelegate listPool = new CameraDelegate(10);
    /**
     * Returned by getLoader when the only matches were skipped as in flight.
     */
    public static final SelectionGroup emptyLoader = new SelectionGroup(2);
    public final ArrayList entries;
    public final HashSet inFlight;
    public final MenuAction pool;
    public final CameraDelegate multiFactory;

    public SourceRequest(ViewModelProviderFactory viewModelProviderFactory) {
        CameraDelegate cameraDelegate = listPool;
        this.entries = new ArrayList();
        this.inFlight = new HashSet();
        this.pool = viewModelProviderFactory;
        this.multiFactory = cameraDelegate;
    }

    /**
     * Entries keep insertion order, and lookups visit them in that order.
     */
    public final synchronized void append(Class cls, Class cls2, DataSourceOwner dataSourceOwner) {
        ModelLoaderEntry modelLoaderEntry = new ModelLoaderEntry(cls, cls2, dataSourceOwner);
        ArrayList arrayList = this.entries;
        arrayList.add(arrayList.size(), modelLoaderEntry);
    }

    public final DataSource build(ModelLoaderEntry modelLoaderEntry) {
        return modelLoaderEntry.factory.build(this);
    }

    public final synchronized DataSource getLoader(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            boolean z = false;
            while (it.hasNext()) {
                ModelLoaderEntry modelLoaderEntry = (ModelLoaderEntry) it.next();
                // Entries that are being built right now are skipped to avoid recursion
                if (this.inFlight.contains(modelLoaderEntry)) {
                    z = true;
                } else if (modelLoaderEntry.modelClass.isAssignableFrom(cls) && modelLoaderEntry.dataClass.isAssignableFrom(cls2)) {
                    // Matching uses isAssignableFrom, so an entry registered for a supertype also
                    // matches: an entry for Object and InputStream serves a request for Uri and
                    // InputStream.
                    this.inFlight.add(modelLoaderEntry);
                    // Java monitors are reentrant, so a factory that calls getLoader here
                    // re-enters on the same thread and finds this entry in inFlight.
                    arrayList.add(build(modelLoaderEntry));
                    this.inFlight.remove(modelLoaderEntry);
                }
            }
            if (arrayList.size() > 1) {
                return new ResourceLoader(1, arrayList, this.pool);
            }
            if (arrayList.size() == 1) {
                return (DataSource) arrayList.get(0);
            } else if (z) {
                // z is true only when some entry was skipped as in flight. In that case an empty
                // loader is returned instead of throwing, so the nested call can finish.
                return emptyLoader;
            } else {
                throw new Registry$NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
            }
        } catch (Throwable th) {
            // On any failure the whole in-flight set is cleared, not just one entry, so no stale
            // marks survive an exception thrown during a nested build.
            this.inFlight.clear();
            throw th;
        }
    }

    public final synchronized ArrayList buildLoaders(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                ModelLoaderEntry modelLoaderEntry = (ModelLoaderEntry) it.next();
                // Unlike getLoader, this checks only the model class, and it returns an empty list
                // instead of throwing.
                if (!this.inFlight.contains(modelLoaderEntry) && modelLoaderEntry.modelClass.isAssignableFrom(cls)) {
                    this.inFlight.add(modelLoaderEntry);
                    arrayList.add(modelLoaderEntry.factory.build(this));
                    this.inFlight.remove(modelLoaderEntry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            this.inFlight.clear();
            throw th;
        }
    }

    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ModelLoaderEntry modelLoaderEntry = (ModelLoaderEntry) it.next();
            // The contains check keeps each data class once, in the order it was first registered.
            if (!arrayList.contains(modelLoaderEntry.dataClass) && modelLoaderEntry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(modelLoaderEntry.dataClass);
            }
        }
        return arrayList;
    }
}
