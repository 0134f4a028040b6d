/*
 * Returns the single shared SrmKeysCache$Key$$serializer INSTANCE from serializer(), so callers
 * get the same object on every call.
 */
package app.srm.serialization;

import serialization.Serializer;

import com.solraren.android.internal.features.srm.SrmKeysCache$Key$$serializer;

public final class SrmKeysCacheKeySerializer {

    public final Serializer serializer() {
        return SrmKeysCache$Key$$serializer.INSTANCE;
    }
}
