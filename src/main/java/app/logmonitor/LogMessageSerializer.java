/*
 * Returns the single shared LogMessage$$serializer INSTANCE from serializer(), so callers get the
 * same object on every call.
 */
package app.logmonitor;

import serialization.Serializer;

import com.solraren.android.internal.core.logmonitor.processing.LogMessage$$serializer;

public final class LogMessageSerializer {

    public final Serializer serializer() {
        return LogMessage$$serializer.INSTANCE;
    }
}
