/*
 * Returns the single shared LogContext$$serializer INSTANCE from serializer(), so callers get the
 * same object on every call.
 */
package app.logmonitor;

import serialization.Serializer;

import com.solraren.android.internal.core.logmonitor.processing.LogContext$$serializer;

public final class LogContextSerializer {

    public final Serializer serializer() {
        return LogContext$$serializer.INSTANCE;
    }
}
