/*
 * Returns the serializer for the web view config model; each call returns the same INSTANCE.
 */
package app.json.config;

import com.solraren.android.core.features.config.model.JsonConfig$WebView$$serializer;

import serialization.TypeSerializer;

public final class WebViewSerializer {
    public final TypeSerializer serializer() {
        return JsonConfig$WebView$$serializer.INSTANCE;
    }
}
