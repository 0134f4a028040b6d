/*
 * Returns the serializer for the survey config model; each call returns the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$Survey$$serializer;

import serialization.TypeSerializer;

public final class SurveySerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$Survey$$serializer.INSTANCE;
    }
}
