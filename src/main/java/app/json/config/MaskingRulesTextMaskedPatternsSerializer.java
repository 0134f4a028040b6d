/*
 * Returns the serializer for the text masked patterns rules config model; each call returns the
 * same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$MaskingRulesTextMaskedPatterns$$serializer;

import serialization.TypeSerializer;

public final class MaskingRulesTextMaskedPatternsSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$MaskingRulesTextMaskedPatterns$$serializer.INSTANCE;
    }
}
