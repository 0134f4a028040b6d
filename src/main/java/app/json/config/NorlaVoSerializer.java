/*
 * Returns the serializer for the NorlaVo config model; each call returns the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$NorlaVo$$serializer;

import serialization.TypeSerializer;

public final class NorlaVoSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$NorlaVo$$serializer.INSTANCE;
    }
}
