/*
 * Creates a Logger2 with a null argument once, when the class initializes.
 */
package app.storage;

import log.Logger2;

public final class Bootstrap {
    static {
        new Logger2(null);
    }
}
