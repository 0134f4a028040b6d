/*
 * Returns the serializer for the text masking rules config model; each call returns the same
 * INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$MaskingRulesTextMasking$$serializer;

import serialization.TypeSerializer;

public final class MaskingRulesTextMaskingSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$MaskingRulesTextMasking$$serializer.INSTANCE;
    }
}
