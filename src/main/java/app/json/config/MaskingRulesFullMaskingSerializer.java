/*
 * Returns the serializer for the full masking rules config model; each call returns the same
 * INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$MaskingRulesFullMasking$$serializer;

import serialization.TypeSerializer;

public final class MaskingRulesFullMaskingSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$MaskingRulesFullMasking$$serializer.INSTANCE;
    }
}
