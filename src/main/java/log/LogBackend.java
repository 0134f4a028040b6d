/*
 * Declares what a logger can send: one untagged public message, and tagged debug, info, warn and
 * error messages, some with a throwable, each returning an int.
 */
package log;

/**
 * Backend that receives the logger's output
 */
public interface LogBackend {
    int logPublic(String msg);
    int logErrorWithThrowable(String tag, String msg, Throwable t);
    int logDebug(String tag, String msg);
    int logDebugWithThrowable(String tag, String msg, Throwable t);
    int logWarn(String tag, String msg);
    int logWarnWithThrowable(String tag, String msg, Throwable t);
    int logInfo(String tag, String msg);
    int logError(String tag, String msg);
}
