/*
 * Holds a zero constant and looks up a logger named after this class when the class loads.
 */
package app.core;

import java.util.logging.Logger;

public abstract class LogConstants {
    public static final int VALUE;

    static {
        VALUE = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
