package app.storage;

import log.Logger;

public final class Bootstrap {
    static {
        // Runs once, when the class is first initialized; the Logger is not kept.
        new Logger(null);
    }
}
