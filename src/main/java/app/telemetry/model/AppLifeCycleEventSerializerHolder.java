/*
 * Returns the shared AppLifeCycleEvent serializer instance, typed as EventType, on each
 * serializer() call.
 */
package app.telemetry.model;

import com.solraren.android.internal.core.telemetry.event.AppLifeCycleEvent$$serializer;

import serialization.EventType;

public final class AppLifeCycleEventSerializerHolder {
    public final EventType serializer() {
        return AppLifeCycleEvent$$serializer.INSTANCE;
    }
}
