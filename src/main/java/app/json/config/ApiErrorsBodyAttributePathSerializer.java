/*
 * Returns the serializer for the API errors body attribute path config model; each call returns
 * the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$ApiErrors$BodyAttributePath$$serializer;

import serialization.TypeSerializer;

public final class ApiErrorsBodyAttributePathSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$ApiErrors$BodyAttributePath$$serializer.INSTANCE;
    }
}
