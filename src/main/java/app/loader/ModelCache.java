/*
 * Wraps a new, empty HashMap created at construction; each branch of the switch creates the same
 * kind of map.
 */
package app.loader;

import java.util.HashMap;

public final class ModelCache {
    public final HashMap cache;

    public ModelCache(int i) {
        switch (i) {
            case 1:
                this.cache = new HashMap();
                return;
            case 2:
                this.cache = new HashMap();
                return;
            default:
                this.cache = new HashMap();
                return;
        }
    }
}
