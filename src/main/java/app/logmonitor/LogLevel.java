/*
 * Serializable log severities in the order WARN, ERROR, CRITICAL; their serializer is built lazily
 * by LogLevelDescriptorFactory.instance.
 */
package app.logmonitor;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public enum LogLevel {
    WARN,
    ERROR,
    CRITICAL;

    public static final LogLevelCompanion Companion = new LogLevelCompanion();
    /**
     * PUBLICATION mode lets racing threads each run the initializer, but they all see the first
     * value stored.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LogLevelDescriptorFactory.instance);
}
