/*
 * Returns the serializer for the API errors collection rule config model; each call returns the
 * same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$ApiErrors$CollectionRule$$serializer;

import serialization.TypeSerializer;

public final class ApiErrorsCollectionRuleSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$ApiErrors$CollectionRule$$serializer.INSTANCE;
    }
}
