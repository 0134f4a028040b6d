/*
 * Returns the serializer for the voice of customer config model; each call returns the same
 * INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$VoiceOfCustomer$$serializer;

import serialization.TypeSerializer;

public final class VoiceOfCustomerSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$VoiceOfCustomer$$serializer.INSTANCE;
    }
}
