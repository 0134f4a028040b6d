/*
 * Returns the serializer for the survey targeting config model; each call returns the same
 * INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$SurveyTargeting$$serializer;

import serialization.TypeSerializer;

public final class SurveyTargetingSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$SurveyTargeting$$serializer.INSTANCE;
    }
}
