/*
 * Hands out the lazily created LogLevel serializer; the first call triggers its creation.
 */
package app.logmonitor;

import kotlinx.serialization.KSerializer;

public final class LogLevelCompanion {

    public final KSerializer serializer() {
        return (KSerializer) LogLevel.serializerLazy.getValue();
    }
}
