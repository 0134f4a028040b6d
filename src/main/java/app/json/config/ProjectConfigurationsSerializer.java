/*
 * Returns the serializer for the project configurations collection model; each call returns the
 * same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$ProjectConfigurations$$serializer;

import serialization.TypeSerializer;

public final class ProjectConfigurationsSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$ProjectConfigurations$$serializer.INSTANCE;
    }
}
