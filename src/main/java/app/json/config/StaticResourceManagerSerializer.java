/*
 * Returns the serializer for the static resource manager config model; each call returns the same
 * INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$StaticResourceManager$$serializer;

import serialization.TypeSerializer;

public final class StaticResourceManagerSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$StaticResourceManager$$serializer.INSTANCE;
    }
}
