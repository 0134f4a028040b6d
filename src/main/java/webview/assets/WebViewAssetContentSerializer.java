/*
 * Companion holder whose serializer() returns the generated WebViewAssetContent serializer
 * singleton for kotlinx.serialization.
 */
package webview.assets;

import com.solraren.android.internal.features.webviewbridge.assets.WebViewAssetContent$$serializer;

import kotlinx.serialization.KSerializer;

public final class WebViewAssetContentSerializer {
  public final KSerializer serializer() {
    return WebViewAssetContent$$serializer.INSTANCE;
  }
}
