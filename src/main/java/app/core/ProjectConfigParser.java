/*
 * Decodes a JSON string into RootConfig and copies the top-level cs_project_id into the nested
 * project_config.project_config.project_id. Either decoding error is logged, and null is returned,
 * so callers must handle null.
 */
package app.core;

import app.json.config.RootConfig;
import app.json.config.Serializers;
import kotlinx.serialization.SerializationException;
import log.Logger2;

/** Helper for parsing project configuration options */
public abstract class ProjectConfigParser {
    public static RootConfig parseProjectConfig(String projectConfigAsString) {
        RootConfig projectConfig = null;
        try {
            RootConfig rootConfig = Serializers.configSerializer.decode(
                    RootConfig.Companion.serializer(), projectConfigAsString);
            // Runs only after a successful decode; if decode throws, projectConfig stays null.
            rootConfig.project_config.project_config.project_id = rootConfig.cs_project_id;
            projectConfig = rootConfig;
        } catch (SerializationException e) {
            ((Logger2) Serializers.lazyConfigSerializer.getValue())
                    .errorWithThrowable("Failed to parse project configuration as String", e);
        } catch (IllegalArgumentException e) {
            ((Logger2) Serializers.lazyConfigSerializer.getValue())
                    .errorWithThrowable("Failed to parse JSON project configuration as String", e);
        }
        // A null result means one of the two caught exceptions was logged.
        return projectConfig;
    }
}
