/*
 * Returns the serializer for the masking rules config model; each call returns the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$MaskingRules$$serializer;

import serialization.TypeSerializer;

public final class MaskingRulesSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$MaskingRules$$serializer.INSTANCE;
    }
}
