/*
 * Returns the serializer for the mask-only text masking rules config model; each call returns the
 * same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$MaskingRulesTextMaskingMaskOnly$$serializer;

import serialization.TypeSerializer;

public final class MaskingRulesTextMaskingMaskOnlySerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$MaskingRulesTextMaskingMaskOnly$$serializer.INSTANCE;
    }
}
