/*
 * Returns the serializer for the image masking rules config model; each call returns the same
 * INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$MaskingRulesImageMasking$$serializer;

import serialization.TypeSerializer;

public final class MaskingRulesImageMaskingSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$MaskingRulesImageMasking$$serializer.INSTANCE;
    }
}
