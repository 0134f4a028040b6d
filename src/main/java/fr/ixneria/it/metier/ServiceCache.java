/*
 * Keeps, for each screen class, the threads it started for web service calls, so that they can be
 * stopped together. execute registers and starts a thread, first dropping any entry that has the
 * same thread name or is no longer alive. unregister removes the screen's list and interrupts
 * whatever is still running. Both methods work on the static cache map and are synchronized on the
 * class, so a registration and a removal never interleave. runThread and startThread only delegate
 * to execute.
 */
package fr.ixneria.it.metier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registry of the web service threads started for each screen ({@link ResponseCallback}), kept
 * under the screen's class name like {@link AppelHTTP} does for a {@link FragmentOrActivity}: a
 * new thread replaces a running one of the same name, and all the threads of a screen are
 * interrupted when it unregisters. It also resolves the URL and the parameters of an operation.
 */
public final class ServiceCache {

    /** The threads started for each screen class. */
    public static final Map<String, List<Thread>> cache = new HashMap<>();

    private ServiceCache() {
    }

    /** Registers the thread under the screen and starts it; does nothing if either is null. */
    public static synchronized void execute(final Thread thread, final Object callback) {
        if (thread == null || callback == null) {
            return;
        }
        // The key is the simple class name, so two instances of one screen class share a single
        // list, and unregistering one of them interrupts the threads of the other.
        final String key = callback.getClass().getSimpleName();
        List<Thread> threads = cache.get(key);
        if (threads == null) {
            threads = new ArrayList<>();
            cache.put(key, threads);
        }
        final Iterator<Thread> iterator = threads.iterator();
        while (iterator.hasNext()) {
            final Thread item = iterator.next();
            // Pruning runs on every call. With the list [A alive, B dead] and a new thread named
            // A, both entries are dropped and only the new A remains. Interrupting a dead thread
            // has no effect.
            if (thread.getName().equals(item.getName()) || !item.isAlive()) {
                item.interrupt();
                iterator.remove();
            }
        }
        threads.add(thread);
        thread.start();
    }

    public static void runThread(final Thread thread, final Object callback) {
        execute(thread, callback);
    }

    public static void startThread(final Thread thread, final Object callback) {
        execute(thread, callback);
    }

    /** Interrupts the live threads of the screen and forgets them. */
    public static synchronized void unregister(final Object callback) {
        if (callback == null) {
            return;
        }
        final List<Thread> threads = cache.remove(callback.getClass().getSimpleName());
        if (threads != null) {
            for (final Thread item : threads) {
                if (item.isAlive()) {
                    item.interrupt();
                }
            }
        }
    }

    /** The relative URL of the operation, built from the services bundle ("" if unknown). */
    public static String resolveKey(final String operationId) {
        return AppelHTTP.getUrl(operationId);
    }

    /** The parameters of a call whose body is the given JSON (connected call when connect). */
    public static Map<String, String> buildParams(final String json, final boolean connect) {
        return AppelHTTP.generateMap(connect, json);
    }
}
