package app.logmonitor;

import serialization.Serializer;

public final class LogLevelCompanion {

    /**
     * The serializer is built on first use and reused afterwards.
     */
    public final Serializer serializer() {
        return (Serializer) LogLevel.serializerLazy.getValue();
    }
}
