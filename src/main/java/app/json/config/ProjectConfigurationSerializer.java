/*
 * Returns the serializer for a single project configuration model; each call returns the same
 * INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$ProjectConfiguration$$serializer;

import serialization.TypeSerializer;

public final class ProjectConfigurationSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$ProjectConfiguration$$serializer.INSTANCE;
    }
}
