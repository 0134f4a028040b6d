/*
 * Returns the single shared LogXpf$$serializer INSTANCE from serializer(), so callers get the same
 * object on every call.
 */
package app.logmonitor;

import serialization.Serializer;

import com.solraren.android.internal.core.logmonitor.processing.LogXpf$$serializer;

public final class LogXpfSerializer {

    public final Serializer serializer() {
        return LogXpf$$serializer.INSTANCE;
    }
}
