/*
 * Returns the serializer for the feature flag config model; each call returns the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$FeatureFlag$$serializer;

import serialization.TypeSerializer;

public final class FeatureFlagSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$FeatureFlag$$serializer.INSTANCE;
    }
}
