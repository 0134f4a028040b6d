package log;

/**
 * Logging channel selector
 */
public enum LogChannel {
    /**
     * Channel passed to the backend factory when the default backend is built.
     */
    PUBLIC,
    CS_IN_APP,
    DEBUG,
}
