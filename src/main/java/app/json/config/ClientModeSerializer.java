/*
 * Returns the serializer for the client mode config model; each call returns the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$ClientMode$$serializer;

import serialization.TypeSerializer;

public final class ClientModeSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$ClientMode$$serializer.INSTANCE;
    }
}
