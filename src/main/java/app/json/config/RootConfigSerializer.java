/*
 * Returns the serializer for the root config model; each call returns the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$RootConfig$$serializer;

import serialization.TypeSerializer;

public final class RootConfigSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$RootConfig$$serializer.INSTANCE;
    }
}
