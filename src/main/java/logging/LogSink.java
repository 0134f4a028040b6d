/*
 * A single-method Java interface, so it can be implemented by a lambda from Java or Kotlin.
 */
package logging;

/**
 * Where Logger2 copies each message when one is set (Logger2.sink), with its level name ("DEBUG",
 * "INFO", "WARN", "ERROR", "PUBLIC"), the logger's tag and the throwable, if any.
 */
public interface LogSink {
    void write(String level, String tag, String message, Throwable throwable);
}
