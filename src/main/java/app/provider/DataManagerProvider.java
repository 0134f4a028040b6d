/*
 * Holds one weak reference to the DataManager under two field names.
 */
package app.provider;

import java.lang.ref.WeakReference;

import fr.ixneria.it.data.DataManager;

/**
 * Hands the DataManager to the use cases that read the session (insured person, notification of
 * the simulation). Held weakly: once collected, get() gives null and the readers go without it.
 * The readers name the reference provider or reference; both are the same reference.
 */
public final class DataManagerProvider {
    public final WeakReference<DataManager> provider;
    public final WeakReference<DataManager> reference;

    public DataManagerProvider(DataManager manager) {
        this.provider = new WeakReference<>(manager);
        // Both fields point at the same WeakReference object, so once the manager is collected
        // get() on either returns null.
        this.reference = this.provider;
    }
}
