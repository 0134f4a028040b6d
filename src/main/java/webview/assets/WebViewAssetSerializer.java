/*
 * Holder whose serializer() returns the generated WebViewAsset serializer singleton for
 * kotlinx.serialization lookups.
 */
package webview.assets;

import com.solraren.android.internal.features.webviewbridge.assets.WebViewAsset$$serializer;

import kotlinx.serialization.KSerializer;

public final class WebViewAssetSerializer {
  public final KSerializer serializer() {
    return WebViewAsset$$serializer.INSTANCE;
  }
}
