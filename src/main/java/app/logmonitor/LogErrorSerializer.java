/*
 * Returns the single shared LogError$$serializer INSTANCE from serializer(), so callers get the
 * same object on every call.
 */
package app.logmonitor;

import serialization.Serializer;

import com.solraren.android.internal.core.logmonitor.processing.LogError$$serializer;

public final class LogErrorSerializer {

    public final Serializer serializer() {
        return LogError$$serializer.INSTANCE;
    }
}
