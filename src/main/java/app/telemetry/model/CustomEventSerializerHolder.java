/*
 * Returns the shared CustomEvent serializer instance, typed as EventType, on each serializer()
 * call.
 */
package app.telemetry.model;

import com.solraren.android.internal.core.telemetry.event.CustomEvent$$serializer;

import serialization.EventType;

public final class CustomEventSerializerHolder {
    public final EventType serializer() {
        return CustomEvent$$serializer.INSTANCE;
    }
}
