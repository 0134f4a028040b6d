/*
 * Returns the single shared SrmJson$Payload$$serializer INSTANCE from serializer(), so callers get
 * the same object on every call.
 */
package app.srm.serialization;

import serialization.Serializer;

import com.solraren.android.internal.features.srm.SrmJson$Payload$$serializer;

public final class SrmPayloadSerializer {

    public final Serializer serializer() {
        return SrmJson$Payload$$serializer.INSTANCE;
    }
}
