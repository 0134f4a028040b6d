/*
 * Returns the serializer for the in-app config model; each call returns the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$InAppConfig$$serializer;

import serialization.TypeSerializer;

public final class InAppConfigSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$InAppConfig$$serializer.INSTANCE;
    }
}
