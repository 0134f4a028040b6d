/*
 * Serializable contract for keyed parts that merge with one another and write themselves into a
 * JSONObject, with EventSerializers.INSTANCE exposed as Companion.
 */
package app.telemetry.model;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.serialization.Serializable;

@Serializable
public interface PayloadContributor {
    String getKey();

    PayloadContributor merge(PayloadContributor other);

    void writeTo(JSONObject obj) throws JSONException;

    public static final EventSerializers Companion = EventSerializers.INSTANCE;
}
