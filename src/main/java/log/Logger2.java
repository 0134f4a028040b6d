/*
 * Each logging method drops the call on a null message, and the warn and error variants with a
 * throwable also drop it on a null throwable. Otherwise it sends the message to the static backend
 * and, if the static sink is set, writes a level name, the tag, the message and the throwable to
 * it. backend and sink are shared by every Logger2 instance.
 */
package log;

import logging.LogSink;

import kotlin.Unit;

import app.core.LogBackendFactory;


/**
 * Logger that writes to the backend and, when one is set, to the sink
 */
public final class Logger2 {
    /**
     * Created once, at class load, for the PUBLIC channel.
     */
    public static LogBackend backend = LogBackendFactory.create(LogChannel.PUBLIC);
    /**
     * While null, messages reach the backend only.
     */
    public static LogSink sink = null;

    public static final Object lock = new Object();
    public final String tag;

    public Logger2(String tag) {
        // Tag "Net" becomes "CSLIB|Net"; a null tag becomes "CSLIB".
        this.tag = tag != null ? "CSLIB|".concat(tag) : "CSLIB";
    }

    /**
     * Returns null when the message is null or no sink is set, and Unit.INSTANCE only after a sink
     * write.
     */
    public final Unit debug(String msg) {
        if (msg == null)
            return null;
        backend.logDebug(tag, msg);
        // Read into a local once, so the null check and the write use the same sink even if the
        // static field is reassigned in between.
        LogSink sink1 = sink;
        if (sink1 == null)
            return null;
        sink1.write("DEBUG", tag, msg, null);
        return Unit.INSTANCE;
    }

    public final void debugWithThrowable(String msg, Throwable t) {
        if (msg == null)
            return;
        backend.logDebugWithThrowable(tag, msg, t);
        LogSink sink1 = sink;
        if (sink1 == null)
            return;
        sink1.write("DEBUG", tag, msg, t);
    }

    public final void error(String s) {
        if (s == null)
            return;
        backend.logError(tag, s);
        LogSink sink1 = sink;
        if (sink1 == null)
            return;
        sink1.write("ERROR", tag, s, null);
    }

    public final void errorWithThrowable(String s, Throwable t) {
        // Unlike debugWithThrowable, which passes a null throwable through, this ignores the call
        // entirely when the throwable is null.
        if (t == null)
            return;
        if (s == null)
            return;
        backend.logErrorWithThrowable(tag, s, t);
        LogSink sink1 = sink;
        if (sink1 == null)
            return;
        sink1.write("ERROR", tag, s, t);
    }

    public final Unit info(String s) {
        if (s == null)
            return null;
        backend.logInfo(tag, s);
        LogSink sink1 = sink;
        if (sink1 == null)
            return null;
        sink1.write("INFO", tag, s, null);
        return Unit.INSTANCE;
    }

    /**
     * The backend gets no tag here, but the sink still receives the tag under the "PUBLIC" level.
     */
    public final void publicLog(String s) {
        if (s == null)
            return;
        backend.logPublic(s);
        LogSink sink1 = sink;
        if (sink1 == null)
            return;
        sink1.write("PUBLIC", tag, s, null);
    }

    public final void warn(String s) {
        if (s == null)
            return;
        backend.logWarn(tag, s);
        LogSink sink1 = sink;
        if (sink1 == null)
            return;
        sink1.write("WARN", tag, s, null);
    }

    public final void warnWithThrowable(String s, Throwable t) {
        if (t == null)
            return;
        if (s == null)
            return;
        backend.logWarnWithThrowable(tag, s, t);
        LogSink sink1 = sink;
        if (sink1 == null)
            return;
        sink1.write("WARN", tag, s, t);
    }
}
