/*
 * Returns the shared ApiUsageEvent serializer instance, typed as EventType, on each serializer()
 * call.
 */
package app.telemetry.model;

import com.solraren.android.internal.core.telemetry.event.ApiUsageEvent$$serializer;

import serialization.EventType;

public final class ApiUsageEventSerializerHolder {
    public final EventType serializer() {
        return ApiUsageEvent$$serializer.INSTANCE;
    }
}
