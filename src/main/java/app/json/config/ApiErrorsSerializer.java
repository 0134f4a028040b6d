/*
 * Returns the serializer for the API errors config model; each call returns the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$ApiErrors$$serializer;

import serialization.TypeSerializer;

public final class ApiErrorsSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$ApiErrors$$serializer.INSTANCE;
    }
}
