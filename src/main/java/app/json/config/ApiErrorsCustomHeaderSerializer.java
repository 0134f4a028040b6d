/*
 * Returns the serializer for the API errors custom header config model; each call returns the same
 * INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$ApiErrors$CustomHeader$$serializer;

import serialization.TypeSerializer;

public final class ApiErrorsCustomHeaderSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$ApiErrors$CustomHeader$$serializer.INSTANCE;
    }
}
